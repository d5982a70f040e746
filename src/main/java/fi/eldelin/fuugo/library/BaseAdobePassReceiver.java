package fi.eldelin.fuugo.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Adobe Pass navigation broadcasts for a BaseActivity.
 */
final class BaseAdobePassReceiver extends BroadcastReceiver {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent base activity */
        final BaseActivity activity;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        BaseAdobePassReceiver(BaseActivity activity) {
            super();
            this.activity = activity;
        }

        /** Called when Adobe Pass asks to navigate to the MVPD login URL */
        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String logMessage = "onReceive() - receiving messages from Adobe Pass: " + action;

            // Both the navigate action and the login URL extra are required; any other broadcast
            // is ignored.
            if (action.equals("fi.eldelin.fuugo.adobepass.api.action.navigate.to") && 
                intent.hasExtra("fi.eldelin.fuugo.adobepass.api.extras.id.mvpd.login.url")) {
                String url = intent.getStringExtra("fi.eldelin.fuugo.adobepass.api.extras.id.mvpd.login.url");

                // The URL is opened unchanged in a web view.
                activity.showInfo(url);
            }
        }

}
