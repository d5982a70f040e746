/*
 * Handles a gallery selection by mapping the MediaItem to its Video and reporting it to the
 * fragment's playerCallback. It then makes that Video the player control's current video.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

final class BasePlayerSelectionListener implements MediaItemSelectionListener {
    final BasePlayerFragment fragment;
    BasePlayerSelectionListener(BasePlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override /* MediaItemListener */
    public final void onMediaItemSelected(MediaItem item) {
        Video video = fragment.findVideoByMediaItem2(item);
        fragment.playerCallback.onVideoSelected2(video);

        // The callback hears of the selection before the control switches video.
        fragment.playerControl.setCurrentVideo(video);
    }
}
