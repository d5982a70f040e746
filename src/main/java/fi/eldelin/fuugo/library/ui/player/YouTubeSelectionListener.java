/*
 * Plays the gallery item the user selects. It finds the item's position in the fragment's videos,
 * makes that video current, reports it to the callback, and loads the whole YouTube id list from
 * that position.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class YouTubeSelectionListener implements MediaItemSelectionListener {
    final YouTubePlayerApiFragment fragment;
    YouTubeSelectionListener(YouTubePlayerApiFragment fragment) {
        this.fragment = fragment;
    }
    @Override /* MediaItemListener */
    public final void onMediaItemSelected(MediaItem item) {
        int index = fragment.indexOfVideo(item.getIndex());
        String log = "onSelected() - index: " + index;

        // check if we have a player
        if(fragment.player != null && index >= 0) {
            // A user-chosen list replaces any pending reload from setVideos, so onPlaylistEnded
            // will not queue again for it.
            fragment.needsReload = false;
            fragment.currentVideo = fragment.videos.get(index);
            fragment.callback.onVideoSelected2(fragment.currentVideo);
            // Starts at 0 ms, unlike loadCurrentVideo, which resumes from the stored progress for
            // the video.
            fragment.player.loadVideos(fragment.youTubeIds, index, 0); // vars: ids, index, start
        }
    }
}
