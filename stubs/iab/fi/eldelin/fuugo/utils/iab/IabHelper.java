/*
 * Stand-in for the in-app billing helper (Google Play in-app billing), which needs the Play
 * store's billing service on the device. The store is not here: setup succeeds, the inventory
 * knows the SKUs asked for but holds no purchase, and a purchase flow ends unpaid. Only a test's
 * own call to setPurchase makes the next purchase flow of a SKU succeed. As from the billing
 * service, setup and inventory answer later, on the main thread.
 */
package fi.eldelin.fuugo.utils.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	/** SKUs to the order ids of purchases that a test has set, each for one purchase flow. */
	private static final HashMap<String, String> purchases = new HashMap<String, String>();

	private final Handler main = new Handler(Looper.getMainLooper());
	private boolean setUp = false;
	private boolean disposed = false;

	public IabHelper(Context context, String publicKey) {
	}

	/**
	 * For tests only: the next purchase flow of the SKU succeeds with the given order id.
	 */
	public static void setPurchase(String sku, String orderId) {
		synchronized (purchases) {
			purchases.put(sku, orderId);
		}
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		setUp = !disposed;
		final IabResult result = setUp ? new IabResult(IabResult.OK, "Setup successful.")
				: new IabResult(IabResult.ERROR, "Helper disposed.");
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onIabSetupFinished(result);
			}
		});
	}

	/**
	 * Every SKU asked for is known to the store, and none is owned unless a test has set it.
	 */
	public void queryInventoryAsync(List<String> skus, final QueryInventoryFinishedListener listener) {
		final Inventory inventory = setUp ? new Inventory() : null;
		for (String sku : setUp ? skus : new ArrayList<String>()) {
			inventory.addSkuDetails(new SkuDetails(sku));
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onQueryInventoryFinished(inventory != null ? new IabResult(IabResult.OK, "Inventory refresh successful.")
						: new IabResult(IabResult.ERROR, "Billing not set up."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		String orderId;
		synchronized (purchases) {
			orderId = purchases.remove(sku);
		}
		if (setUp && orderId != null) {
			listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Purchase successful."), new Purchase(sku, orderId));
		} else {
			listener.onIabPurchaseFinished(new IabResult(IabResult.USER_CANCELED, "Not paid."), null);
		}
	}

	/**
	 * Purchase results come straight to the listener here, so no activity result is the helper's.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		disposed = true;
		setUp = false;
	}
}
