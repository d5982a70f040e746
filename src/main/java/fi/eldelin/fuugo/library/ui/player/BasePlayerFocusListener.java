/*
 * Relays gallery focus changes to the player control by mapping the focused MediaItem to its Video
 * through the fragment and passing it to setCurtainVideo with true.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

final class BasePlayerFocusListener implements MediaItemFocusListener {
    final BasePlayerFragment fragment;
    BasePlayerFocusListener(BasePlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override /* MediaItemListener */
    public final void onMediaItemFocused(MediaItem item) {
        Video video = fragment.findVideoByMediaItem2(item);
        fragment.playerControl.setCurtainVideo(video, true);
    }
}
