/*
 * Turns startup progress broadcasts into text in the splash activity's message box. Only intents
 * whose action is the progress message and which carry extras are handled. The startup event key
 * in the extras picks the step: an update-started event appends the updating label, and an
 * update-finished event appends the OK label and stops the message animation. Other actions and
 * event keys change nothing.
 */
package fi.eldelin.fuugo.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class SplashProgressReceiver extends BroadcastReceiver {
    
    /** Parent SplashActivity */
    final SplashActivity activity;
    
    /** Constructor */
    SplashProgressReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    /** Constructor used by the parent activity */
    SplashProgressReceiver(SplashActivity activity, byte ignored) {
        // The byte argument is never read; this form only delegates to the one-argument
        // constructor.
        this(activity);
    }
        
        /**
         * Called in response to update progress messages
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String logMessage = "onReceive() - " + action;
            
            // handle progress messages
            if (action.equals("fi.eldelin.fuugo.library.app.msg.progress")) {
                
                // get the event identifier
                final Bundle extras = intent.getExtras();
                // Without extras there is no event key to read, so the intent is ignored.
                if (extras != null) {
                    final String eventKey = extras.getString("fi.eldelin.fuugo.extras.id.startup.progress");
                    logMessage = "... " + eventKey;
                    
                    // check if content update has started
                    if (eventKey.equals("fi.eldelin.fuugo.library.app.event.content.update.started")) {
                        // The started label is appended with no separator, to whatever text the
                        // box already holds.
                        activity.messageBox.append(activity.getResources().getString(R.string.updating));
                    }
                    
                    // check if content update has finished
                    else if (eventKey.equals("fi.eldelin.fuugo.library.app.event.content.update.finished")) {
                        // The leading space separates the OK label from the updating text appended
                        // when the update started.
                        activity.messageBox.append(" " + activity.getResources().getString(R.string.button_ok));
                        // The animation is stopped only after the final label is in place.
                        activity.stopMessageAnimation();
                    }
                }
                
            }
                                    
        }   

}// class
