package fi.eldelin.fuugo.library;

import android.view.View;

import fi.eldelin.fuugo.utils.iab.IabHelper;
import fi.eldelin.fuugo.utils.iab.IabResult;
import fi.eldelin.fuugo.utils.iab.Purchase;

/**
 * Ends a purchase flow: a failure resets the shop UI, and a success passes the purchase to the
 * activity.
 */
final class ShopPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    
    /** Parent ShopActivity */
    final ShopActivity activity;

    /** Constructor */
    ShopPurchaseListener(ShopActivity activity) {
        this.activity = activity;
    }
        
        /**
         * Called by the billing helper when a purchase has finished
         * @see fi.eldelin.fuugo.utils.iab.IabHelper.OnIabPurchaseFinishedListener#onIabPurchaseFinished(fi.eldelin.fuugo.utils.iab.IabResult, fi.eldelin.fuugo.utils.iab.Purchase)
         */
        @Override
        public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            String logMessage = "onIabPurchaseFinished() - " + result + ", " + purchase;

            // handle failed purchases
            if (result.isFailure()) {
                String errorMessage = "... - ERROR -  failed: " + result.getMessage();
                // On failure the progress bar is hidden after endPurchase; the success path does
                // not touch it here.
                activity.endPurchase();
                activity.progressBar.setVisibility(View.GONE);
                return; // exit
            }

            // handle the successful purchase
            activity.onPurchased(purchase);

        }

}// class
