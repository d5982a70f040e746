package fi.eldelin.fuugo.library;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 *  Web view client that loads every link in the same web view
 *  and hides the progress bar once a page has loaded.
 */
final class SimpleWebViewClient extends WebViewClient {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final SimpleWebViewActivity activity;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        SimpleWebViewClient(SimpleWebViewActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * Loads a clicked link in the same web view
         * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl stops the WebView from handling the URL again; every
            // link, external ones too, stays in this view.
            final String logMessage = "shouldOverrideUrlLoading() - " + url;
            view.loadUrl(url);
            return true;
        }

        /** When a page has been finished loading, the progress bar is removed */
        @Override
        public final void onPageFinished(WebView view, String url) {
            final String message = "onPageFinished() - " + url;
            // Runs for every finished page, including later link loads; hiding an already hidden
            // bar has no effect.
            activity.progressBar.setVisibility(View.GONE);
        }

}// class
