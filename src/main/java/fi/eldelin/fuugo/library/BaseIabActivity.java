package fi.eldelin.fuugo.library;

import android.content.Intent;

import fi.eldelin.fuugo.utils.iab.IabHelper;

/**
 * Base Activity with optional IABHelper transaction handling.
 */
public class BaseIabActivity extends BaseActivity {

	/**
	 * helper for analyzing IAB transactions, may be null if not using IAB transactions
	 */
	private IabHelper iabHelper;

	private boolean purchasePending = false;

	/** denotes whether to block the onBackPressed() */
	private boolean backPressBlocked = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results the IAB helper consumes never reach super.
		if (iabHelper == null || !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			// IAB handling did not consume the intent --> treat as normal onActivityResult()
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
	@Override
	public void onBackPressed() {
		// While blocked, back presses are ignored entirely.
		if (backPressBlocked) {
			return;
		}

		// call original
		super.onBackPressed();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (iabHelper != null) {
			iabHelper.dispose();
		}
		// Nulled so a second onDestroy cannot dispose the helper twice.
		iabHelper = null;

	}
	

}
