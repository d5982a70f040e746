package fi.eldelin.fuugo.library.ui.curtain;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fi.eldelin.fuugo.library.SimpleWebViewActivity;

final class WebCurtainViewClient extends WebViewClient {

    final WebCurtainView curtainView;

    WebCurtainViewClient(WebCurtainView curtainView) {
        this.curtainView = curtainView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The bar shows for every page load, including links that stay in the curtain.
        curtainView.loadingBar.setVisibility(View.VISIBLE);

        String message = "onPageStarted() - " + url;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        curtainView.loadingBar.setVisibility(View.GONE);

        String message = "onPageFinished() - " + url;
    }

    /**
     * Only the current curtain URL, and redirects while loading it, stay in this web view. Any other link opens in a
     * SimpleWebViewActivity.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        String message = "shouldOverrideUrlLoading() - " + url;

        // compare to current url
        if (!url.equals(curtainView.currentUrl)) {
            // new url, open in an activity with webview
            Intent intent = new Intent(curtainView.getContext(), SimpleWebViewActivity.class);
            intent.putExtra("url", url);
            // The curtain's context must be an Activity, as it is cast below.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity) curtainView.getContext()).startActivity(intent);

            // handled here, the curtain web view does not load it
            return true;
        }
        // Returning false lets the curtain web view load the current URL itself.
        return false;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A redirect answered while loading the curtain's page stays in this web view.
        if (request.isRedirect()) {
            return false;
        }
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
