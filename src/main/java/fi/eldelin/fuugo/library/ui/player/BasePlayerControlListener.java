/*
 * Forwards player-control events to a BasePlayerFragment, turning each into a call on the
 * fragment, its playerCallback or its playerControl. Most methods are one-line delegations.
 * onMediaItemPlay and onVideoSizeChanged change fragment state themselves, and onToggleViewMode
 * depends on where the activity is playing. The fragment reference is shared, so these calls read
 * and write its currentVideo, resizerView and playerControl fields directly.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.widget.FrameLayout;

import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster.PlaybackLocation;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

final class BasePlayerControlListener implements fi.eldelin.fuugo.library.ui.player.PlayerControlListener {
    final BasePlayerFragment fragment;
    BasePlayerControlListener(BasePlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override /* PlayerControlListener */
    public final void onClose() {
        fragment.togglePlayPause();
    }
    @Override /* PlayerControlListener */
    public final void onPlayPause() {
        fragment.updateControls();
        fragment.playerCallback.onPlayerClosed();
    }
    @Override /* PlayerControlListener */
    public final void onToggleViewMode() {
        // Controls are refreshed unless the activity is a ChromeCaster whose playback location is
        // REMOTE. An activity that is not a ChromeCaster always gets the refresh.
        if(!(fragment.getActivity() instanceof ChromeCaster) ||
                (((ChromeCaster) fragment.getActivity()).getPlaybackLocation() != PlaybackLocation.REMOTE)) {
            fragment.updateControls();
        }
    }
    @Override /* PlayerControlListener */
    public final void onNextVideo() {
        fragment.updateControls();
        fragment.playerCallback.onFullscreenExited();
    }
    @Override /* PlayerControlListener */
    public final void seekVideo(Video video, long position) {
        fragment.seekVideo(video, position);
    }
    @Override /* PlayerControlListener */
    public final void seekTo(long position) {
        fragment.seekAndPause(position);
    }
    @Override /* PlayerControlListener */
    public final int getPlaybackPosition() {
        return fragment.getElapsedTime();
    }
    @Override /* PlayerControlListener */
    public final boolean isLiveStream() {
        // Answers with the fragment's isPlaying2 result. ProgressUpdater polls isLiveStream
        // through PlayerControl.listener each second to decide whether to move the seek bar.
        return fragment.isPlaying2();
    }
    @Override /* PlayerControlListener */
    public final void playUrl(String url) {
        fragment.playerCallback.onLinkClicked(url);
    }
    @Override /* PlayerControlListener */
    public final void openExternalLink(String url) {
        fragment.playerCallback.onTagClicked(url);
    }
    @Override /* PlayerControlListener */
    public final void onLoadVideo(String url) {
        fragment.playerCallback.onSubtitleSelected(url);
    }
    @Override /* PlayerControlListener */
    public final void onMediaItemSelected(MediaItem item) {
        BasePlayerFragment.showMediaItemInfo(fragment, item);
    }
    @Override /* PlayerControlListener */
    public final void onSocialShare(SocialProvider provider) {
        fragment.playerCallback.shareVia(provider);
    }
    @Override /* PlayerControlListener */
    public final void onMediaItemRecommended(MediaItem item) {
        fragment.playerCallback.onMediaItemOpened(item);
    }
    @Override /* PlayerControlListener */
    public final void onMediaItemPlay(MediaItem item) {
        // Order matters: currentVideo is assigned first, so setCurrentVideo and onVideoChanged
        // both receive the same looked-up Video.
        fragment.currentVideo = fragment.findVideoByMediaItem2(item);
        fragment.playerControl.setCurrentVideo(fragment.currentVideo);
        fragment.onVideoChanged(fragment.currentVideo);
    }
    @Override /* PlayerControlListener */
    public final void onVideoSizeChanged(int width, int height, int offset) {
        // apply changed layout if needed
        if(fragment.resizerView.getLayoutParams().width != width || fragment.resizerView.getLayoutParams().height != height) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.topMargin = offset;
            fragment.resizerView.setLayoutParams(layoutParams);
        }
    }
}
