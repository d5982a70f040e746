/*
 * Loads the subscription renewal page from the login key's URL into a JavaScript-enabled WebView
 * and returns the outcome as the activity result. SubscriptionWebViewClient gets this activity;
 * renewSubscription re-authenticates with the same login key, finishWithSuccess returns RESULT_OK,
 * and back returns RESULT_CANCELED.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;


public class SubscriptionRenewalActivity extends BaseCsmActivity {

	void renewSubscription() {

		((BaseApplication) getApplication()).authenticateUser(new SubscriptionUserListener(this), loginKey);
	}

	/** set once the renewal page flow has reached its end */
	boolean completed = false;

	void finishWithSuccess() {

		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		checkLoginKey();
		
		// loginKey has to be set before loadUrl and before renewSubscription reads it.
		loginKey = getIntent().getExtras().getParcelable(
				"fi.eldelin.fuugo.library.extras.id.login.key");

		setContentView(R.layout.activity_webview);
		webView = (WebView) findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new SubscriptionWebViewClient(this));
		
		progressBar = (ProgressBar) findViewById(R.id.empty_view);
		
		webView.loadUrl(loginKey.getUrl());
	}

	@Override
	public void onBackPressed() {

		Intent data = new Intent();
		setResult(RESULT_CANCELED, data);
		finish();
	}
}
