package fi.eldelin.fuugo.library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.iab.IabHelper;
import fi.eldelin.fuugo.utils.iab.Purchase;
import fi.eldelin.fuugo.utils.iab.SkuDetails;
import fi.eldelin.fuugo.utils.net.GetQuery;
import fi.eldelin.fuugo.utils.store.ProductData;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sells the products of the "product data" extra through in-app billing, three to a page. A
 * purchase is reported to CSM, whose reply is the updated user; the shop then finishes with
 * RESULT_OK and the round trip address.
 */
public class ShopActivity extends FragmentActivity {

	/** true between onStart and onStop */
	boolean active = false;
	/** what the billing inventory holds */
	Vector<SkuDetails> inventoryItems = new Vector<SkuDetails>();
	ProgressBar progressBar;
	ProductPagerAdapter pagerAdapter;
	/** payment notifications sent again after a transport failure */
	int retryCount = 0;

	private IabHelper iabHelper;
	private Vector<ProductData> products;
	/** the SKU of the purchase in progress, or null */
	private String pendingSku = null;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		progressBar = (ProgressBar) findViewById(R.id.loading_wheel);
		pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager());
		((ViewPager) findViewById(R.id.pager)).setAdapter(pagerAdapter);

		products = (Vector<ProductData>) getIntent().getSerializableExtra("fi.eldelin.fuugo.library.extras.id.product.data");
		if (products == null) {
			products = new Vector<ProductData>();
		}
		iabHelper = new IabHelper(this, getIntent().getStringExtra("fi.eldelin.fuugo.library.extras.id.public.key"));
		iabHelper.startSetup(new ShopSetupListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		active = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		active = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		iabHelper.dispose();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** false once the activity is finishing; billing callbacks then do nothing */
	final boolean isUsable() {
		return !isFinishing();
	}

	/** billing is set up: the inventory is asked for the products' SKUs */
	final void queryInventory() {
		Vector<String> skus = new Vector<String>();
		for (ProductData product : products) {
			skus.add(product.getSku());
		}
		iabHelper.queryInventoryAsync(skus, new ShopInventoryListener(this, products));
	}

	final void purchase(String sku) {
		pendingSku = sku;
		progressBar.setVisibility(View.VISIBLE);
		iabHelper.launchPurchaseFlow(this, sku, 24, new ShopPurchaseListener(this));
	}

	/** the purchase in progress has ended without being paid */
	final void endPurchase() {
		pendingSku = null;
	}

	/** reports a paid purchase to CSM */
	final void onPurchased(Purchase purchase) {
		retryCount = 0;
		sendPaymentNotification(pendingSku, purchase, new ShopPurchaseQueryListener(this, purchase, pendingSku));
	}

	final void retryPaymentNotification(String sku, Purchase purchase) {
		retryCount++;
		sendPaymentNotification(sku, purchase, new ShopPurchaseRetryListener(this, purchase, sku));
	}

	private void sendPaymentNotification(String sku, Purchase purchase, fi.eldelin.fuugo.utils.net.HttpQuery.EventListener listener) {
		BaseApplication application = (BaseApplication) getApplication();
		Vector<NameValuePair> params = application.getFrontEndParams();
		params.add(new BasicNameValuePair("sku", sku));
		params.add(new BasicNameValuePair("order_id", purchase.getOrderId()));
		String url = CsmClient.buildKeyAuthUrl(application.getKeyRing(), application.getKeyRing().getLoginKey(), params);
		new GetQuery(url).send(listener);
	}

	/** CSM has taken the payment: the user is updated from the reply and the shop is done */
	final void onPaymentNotified(String orderId, String response) {
		((BaseApplication) getApplication()).getKeyRing().getUserKey().login(this, response);
		Intent intent = new Intent();
		if (getIntent().hasExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip")) {
			intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip",
					(Parcelable) getIntent().getParcelableExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"));
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	/** a reply of CSM that holds the user */
	static boolean isSuccessResponse(String response) {
		try {
			return new JSONObject(response).has("user");
		} catch (JSONException e) {
			return false;
		}
	}

	/** the "error" text of a CSM reply, else the reply itself */
	static Error parseError(String response) {
		String message = response;
		try {
			message = new JSONObject(response).getString("error");
		} catch (JSONException e) {
			// not a JSON error reply: the text itself is shown
		}
		return new Error("Purchase failed", message, 3035);
	}

	final void showError(Error error) {
		runOnUiThread(new ShopErrorRunnable(this, error));
	}

	final void showError(String title, String message, String details) {
		showError(new Error(title, message, details, 3036));
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	final void dismissDialog(String tag) {
		Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
		if (dialog instanceof DialogFragment) {
			((DialogFragment) dialog).dismiss();
		}
	}

/**
 * A product for sale with the billing details of its SKU.
 */
static final class ProductBadgeData implements Parcelable {

	final String sku;
	final ProductData productData;

	ProductBadgeData(SkuDetails details, ProductData productData) {
		this.sku = details.getSku();
		this.productData = productData;
	}

	ProductBadgeData(Parcel in) {
		sku = in.readString();
		productData = in.readParcelable(ProductData.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(sku);
		out.writeParcelable(productData, flags);
	}

	public static final Parcelable.Creator CREATOR = new ProductBadgeDataCreator();
}

/**
 * One page of product badges, each with its SKU and a buy button.
 */
public static class ProductFragment extends Fragment {

	private ArrayList<ProductBadgeData> badges = new ArrayList<ProductBadgeData>();

	static ProductFragment newInstance(Vector<ProductBadgeData> badges) {
		ProductFragment fragment = new ProductFragment();
		fragment.badges.addAll(badges);
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("badges", badges);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null && badges.isEmpty() && savedInstanceState.containsKey("badges")) {
			ArrayList<ProductBadgeData> saved = savedInstanceState.getParcelableArrayList("badges");
			badges.addAll(saved);
		}
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_product, container, false);
		for (ProductBadgeData badge : badges) {
			View badgeView = inflater.inflate(R.layout.adapter_product_badge, root, false);
			((TextView) badgeView.findViewById(R.id.sku_title)).setText(badge.sku);
			badgeView.findViewById(R.id.buyNowButton).setOnClickListener(new BuyClickListener(badge.sku));
			root.addView(badgeView);
		}
		return root;
	}

	/** buys the badge's SKU */
	final class BuyClickListener implements View.OnClickListener {

		final String sku;

		BuyClickListener(String sku) {
			this.sku = sku;
		}

		@Override
		public void onClick(View v) {
			((ShopActivity) getActivity()).purchase(sku);
		}
	}
}
}
