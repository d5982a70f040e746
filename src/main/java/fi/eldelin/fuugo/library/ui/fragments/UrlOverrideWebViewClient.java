/*
 * Tracks page loads in a fragment's web view and, when the fragment is set to open links
 * fullscreen, passes navigation to any other URL to the activity's Messenger instead of loading it
 * in place.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {

    final WebViewFragment fragment;

    UrlOverrideWebViewClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageStarted (WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The progress bar stays visible from the start to the finish of each page load.
        fragment.progressBar.setVisibility(View.VISIBLE);
        String msg = "onPageStarted() - " + url;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.progressBar.setVisibility(View.GONE);
        String msg = "onPageFinished() - " + url;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        if (fragment.openInNewFullscreen) {
            String msg = "shouldOverrideUrlLoading() - " + url;
            // The fragment's own URL still loads in the view; only a different URL is handed to
            // the Messenger, and an activity that is not a Messenger raises ClassCastException.
            if(!url.equals(fragment.url)) {
                if (fragment.getActivity() instanceof Messenger) {
                    ((Messenger) fragment.getActivity()).showInfo(url);
                } else {
                    throw new ClassCastException(fragment.getActivity().toString()
                                                 + " must implement Messenger");
                }
                return true; // handled
            }
        }
        return override;
    }
}
