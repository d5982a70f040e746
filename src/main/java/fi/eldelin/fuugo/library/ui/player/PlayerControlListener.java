package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

/**
 * Listener interface for callbacks being issued from <code>PlayerControl</code>
 * 
 * 
 */
public interface PlayerControlListener {

    /**
     * PlayerControl calls seekVideo only for the BACKEND seek method, and seekTo for NATIVE or
     * when the URL has no player param. getPlaybackPosition is read as seek bar progress in
     * milliseconds and must be usable whenever the seek bar is updated.
     */
    public void onSocialShare(SocialProvider provider);

    public void onMediaItemSelected(MediaItem selected);
    
    public void onNextVideo();
    
    /**
     * Called by PlayerControl on every touch-down in its touch area, not only on taps.
     */
    public void onToggleViewMode();
    
    public void onPlayPause();
    
    public void onClose();
    
    public void onMediaItemPlay(MediaItem selected);
    
    public void onMediaItemRecommended(MediaItem selected);
    
    /**
     * Seek directly from back-end.
     * 
     * @param video The <code>Video</code> which we will seek in.
     * @param position The position we seek to.
     */
    public void seekVideo(Video video, long position);
    
    /**
     * Seek using native methods.
     * 
     * @param position The position we seek to.
     */
    public void seekTo(long position);
    
    /**
     * Just go get a value of playback position.
     * 
     * @return <code>int</code> representing current playback position in milliseconds
     */
    public int getPlaybackPosition();
    
    /**
     * Query whether playback stream is live or not.
     * 
     * @return <code>boolean</code> for streaming live (true) or VOD (false)
     */
    public boolean isLiveStream();
    
    public void onVideoSizeChanged(int width, int height, int offset);
    
    /**
     * Callback for starting fullscreen playback of supplied URL.
     * 
     * @param url <code>String</code> containing a URL
     */
    public void playUrl(String url);

    public void onLoadVideo(String videoUrl);

    public void openExternalLink(String linkUrl);
}
