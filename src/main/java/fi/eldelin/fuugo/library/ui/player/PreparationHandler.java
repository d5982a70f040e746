/*
 * Handles the video view's preparation callbacks. onPrepared ends loading, starts the video and
 * publishes its duration. It also restarts the periodic tracker on the fragment's handler, and
 * below API 17 does the playback-started work that InfoHandler does on newer versions. onReady
 * ends loading and either retries the most recently selected video or gives up with a timeout
 * toast.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.VideoPlayerView;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class PreparationHandler implements VideoPlayerView.PreparationListener {
    final NativePlayerFragment fragment;
    final PlayerEventListener listener;

    PreparationHandler(NativePlayerFragment nativePlayerFragment, PlayerEventListener playerEventListener) {
        fragment = nativePlayerFragment;
        listener = playerEventListener;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        fragment.loading = false;
        // checkPendingVideo is evaluated first, so it runs on every API level; the started
        // notifications follow only when it returns false and the device is below API 17.
        if (!fragment.checkPendingVideo() && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragment.loadingScreen.setVisibility(View.GONE);
            if (listener != null) {
                listener.onPlaybackStarted();
            }
            fragment.notifyVideoEnded();
        }
        // start is called even when checkPendingVideo returned true.
        fragment.videoView.start();
        fragment.setNativeDurationIfVisible(fragment.videoView.getDuration());
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragment.updateSeekBarIfVisible();
        }
        // removeCallbacks before postDelayed keeps one scheduled tracker run; otherwise each
        // preparation would add another periodic loop.
        if (fragment.tracker != null) {
            fragment.handler.removeCallbacks(fragment.tracker);
            fragment.handler.postDelayed(fragment.tracker, CsmTracker.getDefaultIntervalMs());
        }
    }

    @Override
    public final void onReady() {
        fragment.loading = false;
        // Retries only when a selection exists and differs by reference from the current video;
        // otherwise the controls hide and a timeout toast appears.
        if (fragment.selectedVideo != null && fragment.selectedVideo != fragment.currentVideo) {
            String s = (new StringBuilder("... try last selected Video: ")).append(fragment.selectedVideo).toString();
            fragment.onVideoChanged(fragment.selectedVideo);
        } else {
            fragment.hideControls();
            fragment.loadingScreen.setVisibility(View.GONE);
            fragment.messenger.showToast(fragment.getString(R.string.timeout));
        }
    }
}
