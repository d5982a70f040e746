/*
 * Shows the focused gallery item's details in the fragment's videoInfoView. It looks up the Video
 * in the fragment's videos list by id and passes the result to loadVideo.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

final class YouTubeFocusListener implements MediaItemFocusListener {
    final YouTubePlayerApiFragment fragment;
    YouTubeFocusListener(YouTubePlayerApiFragment fragment) {
        this.fragment = fragment;
    }
    @Override /* MediaItemListener */
    public final void onMediaItemFocused(MediaItem item) {
        // find the corresponding Video
        Video video = null;
        for(Video v : fragment.videos) {
            // Videos are matched by comparing Video.getId() with MediaItem.getIndex(), the same
            // key that indexOfVideo uses.
            if(v.getId() == item.getIndex()) {
                video = v;
                break;
            }
        }

        // check if Video was found
        if(video == null) {
            String log = "findVideoByMediaItem() - WARNING - unable to find Video for: " + item
                    + ", videos: " + fragment.videos;
        }
        fragment.videoInfoView.loadVideo(video);
    }
}
