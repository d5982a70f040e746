/*
 * A curtain item that shows a video's title and description as HTML-formatted text in views looked
 * up from its inflated layout. onFinishInflate must run before loadVideo, since it fills the five
 * text view fields that loadVideo writes to. The item is focusable and full screen, and it ignores
 * show, hide, destroy, media item and listener calls.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

public class VideoInfoView extends LinearLayout implements CurtainItem {

    private TextView headerView;
    private TextView subHeaderView1;
    private TextView subHeaderView2;
    private TextView subHeaderView3;
    private TextView bodyView;

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each of these ids must exist in the inflated layout, because loadVideo dereferences all
        // five fields.
        headerView = (TextView) findViewById(R.id.video_info_header);
        subHeaderView1 = (TextView) findViewById(R.id.video_info_sub_header_1);
        subHeaderView2 = (TextView) findViewById(R.id.video_info_sub_header_2);
        subHeaderView3 = (TextView) findViewById(R.id.video_info_sub_header_3);
        bodyView = (TextView) findViewById(R.id.video_info_body);
    }

    @Override
    public final void loadVideo(Video video) {
        // A null video leaves the text and visibility of every view exactly as they were.
        if (video != null) {
            VideoInfo videoInfo = video.getVideoInfo();
            if (videoInfo != null) {
                String text = videoInfo.getTitle();
                // An empty title hides the header instead of showing a blank line; for example, ""
                // sets GONE, while "<b>News</b>" is shown as bold text and made visible.
                if (text.length() > 0) {
                    headerView.setText(Html.fromHtml(text));
                    headerView.setVisibility(VISIBLE);
                } else {
                    headerView.setVisibility(GONE);
                }

                // sub headers are not used
                subHeaderView1.setVisibility(GONE);
                subHeaderView2.setVisibility(GONE);
                subHeaderView3.setVisibility(GONE);

                text = videoInfo.getDescription();
                // The description follows the same rule: it is shown as HTML when non-empty and
                // hidden otherwise.
                if (text.length() > 0) {
                    bodyView.setText(Html.fromHtml(text));
                    bodyView.setVisibility(VISIBLE);
                } else {
                    bodyView.setVisibility(GONE);
                }
            } else {
                // clear the info
                headerView.setText("");
                // Only the text is cleared; visibility stays as the previous video left it, so a
                // header or body hidden earlier remains hidden.
                subHeaderView1.setText("");
                subHeaderView2.setText("");
                subHeaderView3.setText("");
                bodyView.setText("");
            }
        }
    }

    @Override
    public final void loadMediaItem(MediaItem mediaItem) {
    }

    @Override
    public final View getView() {
        return this;
    }
    @Override
    public final void onShow() {
    }
    @Override
    public final void onHide() {
    }
    @Override
    public final void onDestroy() {
    }
    @Override
    public final boolean isItemFocusable() {
        return true;
    }
    /**
     * Unlike WebCurtainView, this item reports itself as full screen.
     */
    @Override
    public final boolean isFullScreen() {
        return true;
    }
    @Override
    public void setCurtainEventListener(CurtainEventListener listener) {
    }
}
