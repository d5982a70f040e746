/*
 * Base Activity that gives subclasses a WebView and a ProgressBar. It can require a login key in
 * the launch Intent and can hand failures back to the caller as a cancelled result. When the
 * Activity stops it stops WebView loading, and when it is destroyed it tears the WebView down.
 */
package fi.eldelin.fuugo.library;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.login.LoginKey;

public class BaseCsmActivity extends Activity {

	protected WebView webView;
	protected ProgressBar progressBar;

	protected LoginKey loginKey = null;
	protected boolean loginChecked = false;

	/**
	 * Throws IllegalArgumentException when the launch Intent has no login key extra.
	 */
	protected final void checkLoginKey() {
		Intent launchIntent = getIntent();
		Bundle parameters = launchIntent.getExtras();
		LoginKey loginKey = parameters.getParcelable("fi.eldelin.fuugo.library.extras.id.login.key");
		if (loginKey == null) {
			throw new IllegalArgumentException("Missing mandatory Intent param: fi.eldelin.fuugo.library.extras.id.login.key");
		}
	}

	/**
	 * The caller gets RESULT_CANCELED with an Error holding the given operation, field, value and
	 * code 3009 under the login error extra, and then this Activity finishes.
	 */
	protected final void finishWithError(String failedOperation, String field, String value) {
		Intent intent = new Intent();
		Error error = new Error(failedOperation, field, value, 3009);
		intent.putExtra("fi.eldelin.fuugo.library.LoginActivity.error.login", error);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void onStop() {
		super.onStop();
		webView.stopLoading();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	protected final boolean isActivityUsable() {
		// check if we are finishing
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (isFinishing() || isDestroyed()) {
				return false;
			}
		} else {
			// Below API 17 isDestroyed() does not exist, so a null webView marks destruction;
			// onDestroy() clears the field.
			if (isFinishing() || webView == null) {
				return false;
			}
		}

		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the parent's children detaches the WebView before destroy(). Nulling the field
		// afterwards stops a repeat teardown.
		if (webView != null) {
			// ensure cleanup
			((ViewGroup) webView.getParent()).removeAllViews();
			webView.removeAllViews();
			webView.clearHistory();
			webView.destroy();
			webView = null;
		}
	}
}
