/*
 * A curtain item that shows the web page linked from a media item in a JavaScript-enabled WebView,
 * with a progress bar that the web view client toggles during loading. The WebView is created in
 * the constructor but added as the bottom child only in onFinishInflate, which also finds the
 * progress bar. onShow and onHide gate loading: loadMediaItem loads a link only while the item is
 * shown, and only when the link differs from the last one loaded.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

public class WebCurtainView extends FrameLayout implements CurtainItem {

    /**
     * Package-visible so that WebCurtainViewClient can show and hide it; it is null until
     * onFinishInflate runs.
     */
    ProgressBar loadingBar;

    private WebView webView;
    private boolean active = false;
    /**
     * The last URL loaded. It starts empty and is read by the client, which keeps navigation to
     * exactly this URL inside the view.
     */
    String currentUrl = "";

    public WebCurtainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        webView = new WebView(context.getApplicationContext());
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);

        // set web view client
        webView.setWebViewClient(new WebCurtainViewClient(this));
        // enable javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    public void setHeight(int h) {
        String message = "setHeight() - " + h;
        // Replaces this view's layout params with FrameLayout params of full width and the given
        // height in pixels.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, h);
        setLayoutParams(params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Index 0 places the web view beneath the inflated children, so the progress bar is drawn
        // over the page.
        addView(webView, 0);

        loadingBar = (ProgressBar) findViewById(R.id.empty_view);

        webView.setOnTouchListener(new WebCurtainTouchListener(this));
    }

    @Override
    public final void onShow() {
        active = true;
    }

    @Override
    public final void onHide() {
        active = false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void loadVideo(Video video) {
    }

    @Override
    public final void loadMediaItem(MediaItem mediaItem) {
        // While the item is hidden, links are ignored and currentUrl is left unchanged, so the
        // item has to be loaded again after onShow before it appears.
        if (active) {
            // check url for this mediaitem
            String url = mediaItem.getProperty(MediaItem.Property.LINK);
            // compare to current url
            if (!url.equals(currentUrl)) {
                // An unchanged link skips this block, so two items that share one link load the
                // page only once.
                String message = "update() - " + url;

                // save current url
                currentUrl = url;

                // currentUrl is updated before loading so that the client, which keeps only this
                // URL in the view, already compares against the new value.
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public final View getView() {
        return this;
    }
    @Override
    public void setCurtainEventListener(CurtainEventListener listener) {
    }
    @Override
    public final boolean isItemFocusable() {
        return true;
    }
    @Override
    public final boolean isFullScreen() {
        return false;
    }
}
