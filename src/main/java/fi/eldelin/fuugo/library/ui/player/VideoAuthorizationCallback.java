/*
 * Receives the authorization status for one video. SUBSCRIBED or FREE starts playback of that
 * video through startPlayback2. Any other status goes, with the video, to the fragment's
 * onVideoStatusChanged.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.videofrontend.Video;

final class VideoAuthorizationCallback implements AuthZListener {
    final NativePlayerFragment fragment;
    final Video video;

    VideoAuthorizationCallback(NativePlayerFragment nativePlayerFragment, Video video1) {
        fragment = nativePlayerFragment;
        video = video1;
    }

    @Override
    public final void onVideoStatus(VideoStatus videoStatus) {
        String s = (new StringBuilder("onVideoAuthorized() - ")).append(videoStatus).toString();
        // Any status outside the two playable values, null included, takes the
        // onVideoStatusChanged branch.
        if (videoStatus != VideoStatus.SUBSCRIBED && videoStatus != VideoStatus.FREE) {
            fragment.onVideoStatusChanged(videoStatus, video);
        } else {
            fragment.startPlayback2(video, false);
        }
    }
}
