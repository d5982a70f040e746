/*
 * Handles cast-session callbacks for one CastPlayerActivity by changing its playback state and
 * showing toasts through it. On application connect it loads the pending media at the stored
 * playbackPosition. Either kind of disconnect sets playback back to LOCAL. Failures are shown as
 * toasts.
 */
package fi.eldelin.fuugo.library;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.sample.castcompanionlibrary.cast.callbacks.VideoCastConsumerImpl;

import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster.PlaybackLocation;

/**
 * Listens to cast connection events and starts cast playback when the application connects.
 *
 */
final class CastConsumer extends VideoCastConsumerImpl {  // NO_UCD (access modifiers ignored)

    /**
     * Activity whose playback fields and UI every callback reads or changes; set once in the
     * constructor.
     */
    final CastPlayerActivity activity;

    CastConsumer(CastPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApplicationConnected(ApplicationMetadata appMetadata,
                                             String applicationStatus, boolean wasLaunched) {
        String message = "onApplicationConnected() - " + appMetadata;
        // Playback starts at activity.playbackPosition only when hasPendingLoad returns true. Any
        // exception is printed and swallowed, so this callback never throws.
        if (CastPlayerActivity.hasPendingLoad(activity)) {
            try {
                CastPlayerActivity.loadRemoteMedia(activity, activity.playbackPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
       }
    }

    @Override
    public final void onApplicationDisconnected(int errorCode) {
        String message = "onApplicationDisconnected() - " + errorCode;
        // onDisconnected does the same, so both disconnect routes leave the activity in the LOCAL
        // state.
        activity.playbackLocation = PlaybackLocation.LOCAL;
        activity.showToast("Device disconnected");
    }

    @Override
    public final void onConnected() {
        // NOP
    }

    @Override
    public final void onDisconnected() {
        activity.playbackLocation = PlaybackLocation.LOCAL;
        // Unlike onApplicationDisconnected, this route shows no toast; it tells the activity that
        // the connection changed instead.
        activity.onConnectionChanged(true);
    }

    @Override
    public final void onRemoteMediaPlayerMetadataUpdated() {
        // getRemoteMediaInformation may throw; the exception is swallowed so a metadata update
        // never raises an error from this callback.
        try {
            String message = "... " + activity.castManager.getRemoteMediaInformation();
        } catch (Exception e) {
            // Ignored
        }
    }

    @Override
    public final void onFailed(int resourceId, int statusCode) {
        String message = "onFailed() - " + activity.getString(resourceId) + ", " + statusCode;
        // resourceId names a string resource; the toast shows only that text, not the status code.
        activity.showToast(activity.getString(resourceId));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        String message = "onConnectionSuspended() - " + cause;
    }

    @Override
    public final void onConnectivityRecovered() {
// NOP
    }
}
