package fi.eldelin.fuugo.library;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fi.eldelin.fuugo.utils.store.ProductData;

import java.util.Vector;

/**
 * Pages the product badges three to a page; page fragments are rebuilt through getItem.
 */
final class ProductPagerAdapter extends FragmentStatePagerAdapter {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Stores information of what is bought per each badge */
        Vector<ShopActivity.ProductBadgeData> badges = new Vector<ShopActivity.ProductBadgeData>();

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Finds the product data for the given SKU */
        final ProductData getProductData(String sku) {
            // compareTo throws on a null sku, where equals would just not match.
            for (ShopActivity.ProductBadgeData badge : badges) {
                if (badge.sku.compareTo(sku) == 0)
                    return badge.productData;
            }

            String logMessage = "getProductData() - unknown sku: " + sku;
            // Null means no badge carries the sku; callers must check for it.
            return null;
        }

        /** Constructor */
        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /** Sets the visible badges */
        public final void setBadges(Vector<ShopActivity.ProductBadgeData> badgeData) {
            // The vector is kept as given, not copied, so later changes to it show up in the
            // pager.
            badges = badgeData;
            notifyDataSetChanged();
        }

        /** Finds data for a badge which buys the given SKU */
        public final ShopActivity.ProductBadgeData findBadgeData(String sku) {
            for (ShopActivity.ProductBadgeData badge : badges) {
                if (badge.sku.equals(sku))
                    return badge;
            }

            return null;
        }

        /** Get the number of pages, three badges per page */
        @Override
        public final int getCount() {
            // Example: 7 badges give ceil(7 / 3.0) = 3 pages, the last one holding a single badge;
            // 0 badges give 0 pages.
            return (int) Math.ceil(badges.size() / 3.0);
        }

        /** Creates a single fragment for a single page */
        @Override
        public final Fragment getItem(int i) {
            final Vector<ShopActivity.ProductBadgeData> badgeData = 
                new Vector<ShopActivity.ProductBadgeData>();
            final int startIdx = i * 3;
            final int endIdx = startIdx + 3;

            // collect items belonging to the requested paging number
            for (ShopActivity.ProductBadgeData badge : badges) {
                // Page 1 takes indexes 3 to 5. indexOf finds the first equal element, so a badge
                // listed twice is placed by its first position.
                final int idx = badges.indexOf(badge);
                if (idx >= startIdx && idx < endIdx)
                    badgeData.add(badge);
            }

            return ShopActivity.ProductFragment.newInstance(badgeData);
        }

}
