package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.iab.Purchase;
import fi.eldelin.fuugo.utils.net.HttpQuery;

/**
 * Handles the HTTP reply to a payment notification; every transport failure goes to retryPaymentNotification,
 * with no count kept here.
 */
final class ShopPurchaseQueryListener implements HttpQuery.EventListener {

	/** Parent ShopActivity */
    final ShopActivity activity;
    
    /** Purchase object for payment notification */
    final Purchase purchase;
    
    /** ID string for the product to notify about the payment */
    final String sku;
    
    /** Constructor */
    ShopPurchaseQueryListener(ShopActivity activity, Purchase purchase, String sku) {
        this.activity = activity;
        this.purchase = purchase;
        // purchase and sku are kept so a retry receives the same values.
        this.sku = sku;
    }

        /**
         * 
         * Called once the payment notification has been sent to CSM
         * 
         */
        @Override
        public final void onQueryFinished(HttpQuery sender, boolean successful) {
        	
        	// exit immediately if this method has been called after this activity was finished
            if (!activity.isUsable())
                return; // exit
            
        	// handle responses from CSM
            if (successful) { 
            	// A finished request can still carry an error body; isSuccessResponse decides, and
            	// any other reply goes through parseError.
            	final String response = sender.getResponseBody();
            	if (ShopActivity.isSuccessResponse(response))
            		activity.onPaymentNotified(purchase.getOrderId(), response);
            	else
            		activity.showError(ShopActivity.parseError(response));
            }
            
            // upon failure to notify CSM retry
            else
                activity.retryPaymentNotification(sku, purchase);
        }

}
