/*
 * Keeps loading of the section's current url inside the embedded WebView and opens any other url
 * in SimpleWebViewActivity as a new task.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fi.eldelin.fuugo.library.SimpleWebViewActivity;

final class WebViewUrlClient extends WebViewClient {
	final WebViewSectionLayout owner;

	// url loaded by the section itself; any other url opens in SimpleWebViewActivity
	private String currentUrl = "";

	WebViewUrlClient(final WebViewSectionLayout owner) {
		this.owner = owner;
	}

	public final void setCurrentUrl(final String current) {
		this.currentUrl = current;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {

		boolean urlWasHandled = false;

		// This is an exact string match, so a url that differs only by a trailing slash counts as
		// another page. Until setCurrentUrl is called, the current url is empty, so links open
		// outside. Returning true stops the WebView from loading the url itself.
		if (!url.equals(currentUrl)) {
			final Intent open = new Intent(this.owner.activity, SimpleWebViewActivity.class);
			open.putExtra("url", url);

			// start in stand-alone activity
			open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.owner.activity.startActivity(open);
			urlWasHandled = true;
		}
		return urlWasHandled;
	}
}
