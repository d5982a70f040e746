/*
 * Declares the events a player fragment reports to its host: video selection, status, start and
 * end, opened media items, clicked links and tags, chosen subtitles, loading state, the end of
 * playback, closing, leaving full screen and sharing, plus an authorization check.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

/**
 * Callbacks from the player fragment to its host.
 * 
 * 
 */
public interface PlayerFragmentCallback {
    
    public void onVideoSelected2(Video video);

    public void onVideoStatusChanged(VideoStatus status, Video currentVideo);

    public void onVideoStarted(Video video);

    public void onVideoEnded(Video video);

    public void onMediaItemOpened(MediaItem item);

    public void onLinkClicked(String toString);

    public void onTagClicked(String toString);

    public void onSubtitleSelected(String toString);

    /**
     * The host receives the video together with an AuthZListener for the result.
     */
    public void checkAuthorization(Video video, AuthZListener listener);

    public void setLoading(boolean isLoading);

    public void onPlaybackFinished();

    public void onPlayerClosed();

    public void shareVia(SocialProvider webShare);

    public void onFullscreenExited();
    
}
