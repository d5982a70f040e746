/*
 * Runs the web login page in LoginActivity. It keeps all navigation inside the WebView and checks
 * the URL after each page load, either to create the user once or to show the login form. The url
 * field is the address given at construction, and that is what createUser and showLoginForm2
 * receive, not the page just loaded. The activity's loginChecked flag is shared state that stops
 * user creation from running twice.
 */
package fi.eldelin.fuugo.library;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoginWebViewClient extends WebViewClient {
	final LoginActivity activity;
	final String url;
	
	LoginWebViewClient(LoginActivity activity, String url){
		this.activity = activity;
		this.url = url;
	}
	
	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// Returning true after loading the URL itself keeps every link inside this WebView rather
		// than handing it to another app.
		view.loadUrl(url);
		return true;
	}
	
	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public final void onPageFinished(final WebView view, final String url) {
		String pageLoadMessage = "onPageFinished() - loaded url: "+url;
		// The progress bar is hidden after every finished page, whatever the URL.
		activity.progressBar.setVisibility(View.GONE);
		// A match on the session check URL counts only the first time; later matches fall through
		// to the login form test below.
		if(!activity.loginChecked && url.startsWith(activity.loginKey.getSessionCheckUrl())){
			activity.loginChecked = true;
			activity.createUser(this.url);
		}
		else if(url.startsWith(activity.loginKey.getLoginFormUrl())){
			activity.showLoginForm2(this.url);
		}
	}
	
	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
	 */
	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description,final String failingUrl) {
		// Load errors only build a message string; nothing else reacts to them here.
		String errorMessage = "onReceivedError() - error code: "+errorCode+", "+description+", url: "+failingUrl;
	}
	

	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#onReceivedLoginRequest(android.webkit.WebView, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public final void onReceivedLoginRequest(final WebView view, final String realm,final String account, final String args) {
		String loginMessage = "onReceivedLoginRequest() - realm: "+realm+", account: "+account+", args: "+args;
	}
	

	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#onFormResubmission(android.webkit.WebView, android.os.Message, android.os.Message)
	 */
	@Override
	public final void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
		String resubmitMessage = "onFormResubmission() "+dontResend+", "+resend;
	}
}
