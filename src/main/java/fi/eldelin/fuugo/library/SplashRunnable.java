package fi.eldelin.fuugo.library;

/**
 * Continues the splash through SplashActivity.markContentLoaded, the same step SplashAudioListener takes
 * on an audio error.
 */
final class SplashRunnable implements Runnable {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent SplashActivity */
        final SplashActivity activity;
        
    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        SplashRunnable(SplashActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * Continues the splash sequence in the activity.
         * @see java.lang.Runnable#run()
         */
        @Override
        public final void run() {
            activity.markContentLoaded();
        }

}// class
