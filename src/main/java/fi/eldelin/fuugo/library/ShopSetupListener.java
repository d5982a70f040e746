package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.iab.IabHelper;
import fi.eldelin.fuugo.utils.iab.IabResult;

/**
 * Receives the in-app billing setup result and continues the shop only while the activity is still
 * running.
 */
final class ShopSetupListener implements IabHelper.OnIabSetupFinishedListener {
    
    /** Parent ShopActivity */
    final ShopActivity activity;

    /** Constructor */
    ShopSetupListener(ShopActivity activity) {
        this.activity = activity;
    }
        
        /**
         * Called once the in-app billing setup has been completed.
         * @see fi.eldelin.fuugo.utils.iab.IabHelper.OnIabSetupFinishedListener#onIabSetupFinished(fi.eldelin.fuugo.utils.iab.IabResult)
         */
        @Override
        public final void onIabSetupFinished(IabResult result) {
            
            // exit immediately if this method has been called
            // after this activity was finished
            if (!activity.isUsable())
                return; // exit

            // ensure this reference is only used while the activity remains active
            if (!activity.active)
                return; // exit

            // report the error when setup was unsuccessful
            if (!result.isSuccess()) {
                // The billing helper's own message goes along as the third argument, beside the
                // two localized texts.
                activity.showError(activity.getString(R.string.google_play_unavailable), 
                		activity.getString(R.string.google_play_unavailable_help), result.getMessage());
                // Nothing after this point runs when setup has failed.
                return; // exit
            }

            // IAB setup has been successful, continue
            activity.queryInventory();

        }

}// class
