package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.audio.AudioPlayer.AudioPlayerListener;

/**
 * A playback error continues the splash through the same markContentLoaded call that SplashRunnable
 * makes, so audio failure takes the normal path.
 */
final class SplashAudioListener implements AudioPlayerListener {
    
    /** Parent SplashActivity */
    final SplashActivity activity;

    /** Constructor */
    SplashAudioListener(SplashActivity activity) {
        this.activity = activity;
    }
        
        /**
         * Called when audio playback encounters an error.
         * @see fi.eldelin.fuugo.utils.audio.AudioPlayer.AudioPlayerListener#onError()
         */
        @Override
        public final void onError() {
            activity.markContentLoaded();
        }

}// class
