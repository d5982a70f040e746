/*
 * Authorization result handler for a single video, making the same decision as
 * VideoAuthorizationCallback. A SUBSCRIBED or FREE status starts playback with
 * startPlayback2(video, false), and every other status goes to onVideoStatusChanged.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.videofrontend.Video;

final class VideoAuthorizationListener implements AuthZListener {
    final NativePlayerFragment fragment;
    final Video video;

    VideoAuthorizationListener(NativePlayerFragment nativePlayerFragment, Video video1) {
        fragment = nativePlayerFragment;
        video = video1;
    }

    @Override
    public final void onVideoStatus(VideoStatus videoStatus) {
        String s = "onVideoAuthorized() - " + videoStatus;
        // The video passed on is the one captured at construction, not whatever the fragment has
        // selected by the time the status arrives.
        if (videoStatus != VideoStatus.SUBSCRIBED && videoStatus != VideoStatus.FREE) {
            fragment.onVideoStatusChanged(videoStatus, video);
        } else {
            fragment.startPlayback2(video, false);
        }
    }
}
