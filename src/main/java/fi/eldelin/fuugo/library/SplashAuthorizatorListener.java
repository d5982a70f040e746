package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.auth.AuthorizatorListener;

/**
 * Routes authorization and activation results back to the splash screen.
 */
final class SplashAuthorizatorListener implements AuthorizatorListener {
    
    /** Parent SplashActivity */
    final SplashActivity activity;

    /** Constructor */
    SplashAuthorizatorListener(SplashActivity activity) {
        this.activity = activity;
    }
        
        /**
         * Called once the identification and authorization has been completed.
         * @see fi.eldelin.fuugo.utils.auth.AuthorizatorListener#authChecked(boolean)
         */
        @Override
        public final void authChecked(boolean userIdentified) {
            if (userIdentified) activity.restartContentSource();
            else activity.supportsLive();
        }
        
        /**
         * Called once the app has been activated.
         * @see fi.eldelin.fuugo.utils.auth.AuthorizatorListener#appActivated()
         */
        @Override
        public final void appActivated() {
            // finish comes before restart so the splash is closed before the app starts over.
            activity.finish();
            activity.getApp().restart();
        }
        
        /** Called upon failure to activate the app. */
        @Override
        public final void activationFailed() {
            // Activation failure is shown as a fatal error with the network message and code 3034.
            activity.showFatalError(new Error(activity.getResources().getString(
            		R.string.activation_network_error), 3034));
        }
    

}// class
