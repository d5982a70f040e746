/*
 * Rebuilds ShopActivity.ProductBadgeData objects from a Parcel and makes typed arrays of them, as
 * the Parcelable.Creator contract asks.
 */
package fi.eldelin.fuugo.library;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductBadgeDataCreator implements Parcelable.Creator {

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        ProductBadgeDataCreator() {
            super();
        }

        @Override
        public final Object createFromParcel(Parcel source) {
            // All field reading is left to the ProductBadgeData Parcel constructor.
            return new ShopActivity.ProductBadgeData(source);
        }

        @Override
        public final Object[] newArray(int size) {
            // Each slot of the returned array starts out null.
            return new ShopActivity.ProductBadgeData[size];
        }

}
