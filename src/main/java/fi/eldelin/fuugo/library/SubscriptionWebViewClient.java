package fi.eldelin.fuugo.library;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SubscriptionWebViewClient extends WebViewClient {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final SubscriptionRenewalActivity activity;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        SubscriptionWebViewClient(SubscriptionRenewalActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * Loads a clicked link in the same web view
         * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl keeps every link in this WebView, so onPageFinished
            // below sees the completion URL.
            view.loadUrl(url);
            return true;
        }

        /** When a page has been finished loading, the progress bar is removed, and completion is
         * handled once, when the completion URL has been loaded */
        @Override
        public final void onPageFinished(WebView view, String url) {
            String logMessage = "onPageFinished() - loaded url: " + url;
            activity.progressBar.setVisibility(View.GONE);

            // The completed flag makes the completion call run once even if the completion URL
            // loads again; the URL must match exactly, query included.
            if (!activity.completed && url.compareTo(activity.loginKey.getSessionCheckUrl()) == 0) {
                activity.completed = true;
                activity.renewSubscription();
            }
        }

}// class
