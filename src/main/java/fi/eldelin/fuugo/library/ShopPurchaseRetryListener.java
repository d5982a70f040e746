package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.iab.Purchase;
import fi.eldelin.fuugo.utils.net.HttpQuery;

/**
 * Handles replies like ShopPurchaseQueryListener, but retries a transport failure only while
 * retryCount is 10 or less. retryCount is only read here, so the limit holds only if it grows
 * between attempts.
 */
final class ShopPurchaseRetryListener implements HttpQuery.EventListener {

	/** Parent ShopActivity */
    final ShopActivity activity;
    
    /** Purchase object for payment notification */
    final Purchase purchase;
    
    /** ID string for the product to notify about the payment */
    final String sku;

    /** Constructor */
    ShopPurchaseRetryListener(ShopActivity activity, Purchase purchase, String sku) {
        this.activity = activity;
        this.purchase = purchase;
        this.sku = sku;
    }
   
        /**
         * Called once the payment notification has been sent to CSM
         */
        @Override
        public final void onQueryFinished(HttpQuery sender, boolean successful) {
        	
        	// exit immediately if this method has been called after this activity was finished
            if (!activity.isUsable())
                return; // exit
            
        	// handle responses from CSM
            if (successful) { 
            	final String response = sender.getResponseBody();
            	if (ShopActivity.isSuccessResponse(response))
            		activity.onPaymentNotified(purchase.getOrderId(), response);
            	else
            		activity.showError(ShopActivity.parseError(response));
            }
            
            // upon failure to notify CSM retry if the retry count is not yet exceeded
            else {

                // display an error and give up if the retry count is exceeded
                if (activity.retryCount > 10) {

                    // log message
                   final String message = "onFinished() - ERROR - give up: " + sender.describe();
                   // With the check above, a count of 10 still retries and 11 gives up; the last
                   // request's error body is then shown instead.
                   activity.showError(ShopActivity.parseError(sender.getErrorMessage()));
                }

                else activity.retryPaymentNotification(sku, purchase);
            }
           
        }

}
