package fi.eldelin.fuugo.library;

import android.view.View;

import fi.eldelin.fuugo.utils.iab.IabHelper;
import fi.eldelin.fuugo.utils.iab.IabResult;
import fi.eldelin.fuugo.utils.iab.Inventory;
import fi.eldelin.fuugo.utils.iab.SkuDetails;
import fi.eldelin.fuugo.utils.store.ProductData;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Matches the queried products against the billing inventory and gives the ones found to the pager
 * as badges.
 */
final class ShopInventoryListener implements IabHelper.QueryInventoryFinishedListener {

    /** Parent ShopActivity */
    final ShopActivity activity;
    
	/** products to look up from the inventory */
    final List products;

  /** Constructor */
    ShopInventoryListener(ShopActivity activity, List products) {
        this.activity = activity;
        // Elements must be ProductData; the loop below casts each one through the typed iterator.
        this.products = products;
    }

         /**
         * Called by the billing helper when inventory has been retrieved
         * @see fi.eldelin.fuugo.utils.iab.IabHelper.QueryInventoryFinishedListener#onQueryInventoryFinished(fi.eldelin.fuugo.utils.iab.IabResult, fi.eldelin.fuugo.utils.iab.Inventory)
         */
        @Override
        public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // exit immediately if this method has been called
            // after this activity was finished
            if (!activity.isUsable())
                return; // exit

            // ensure this reference is only used while the activity remains active
            if (!activity.active)
                return; // exit

            // report the failure
            if (result.isFailure()) {
                String errorMessage = "... - ERROR - Failed to query inventory: " + result;
                activity.showError("CSM not configured properly", "Failed to query inventory", result.getMessage());
                return; // exit
            }

            // get details from the inventory
            activity.inventoryItems.addAll(inventory.getItems()); // keep the inventory contents in the activity
            // Badges follow the order of products, not of the inventory, and that order decides
            // which page each badge lands on.
            Vector<ShopActivity.ProductBadgeData> badgeData = // collected here details of each product
                new Vector<ShopActivity.ProductBadgeData>();
            Iterator<ProductData> iter = products.iterator();

            // Every product is checked even after a miss; if none is found, the pager still gets
            // an empty list below.
            while (iter.hasNext()) {
                final ProductData product = iter.next();
                final String sku = product.getSku();
                SkuDetails details = inventory.getSkuDetails(sku);

                // collect each sku found in the inventory, report the missing ones
                if (details != null) {
                    final ShopActivity.ProductBadgeData badge = new ShopActivity.ProductBadgeData(details, product);
                    badgeData.add(badge);
                } else {
                    // A missing SKU is skipped so the others still show; the user gets one message
                    // for each missing SKU.
                    String errorMessage = "... - WARNING - unable to get details for: " + sku;
                    String errorMessage2 = "... ... message: " + result.getMessage();
                    activity.showToast("Unable to fetch product information for: " + sku);
                }
            }

            // remove the progress bar
            activity.progressBar.setVisibility(View.GONE);

            // show the products
            activity.pagerAdapter.setBadges(badgeData);
        }

}
