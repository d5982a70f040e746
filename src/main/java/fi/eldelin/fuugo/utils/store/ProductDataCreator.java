/*
 * Parcelable creator that rebuilds ProductData from a Parcel and allocates ProductData arrays.
 */
package fi.eldelin.fuugo.utils.store;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductDataCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
        	return new ProductData(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
        	// The raw Creator type returns Object[], but the array is a ProductData[], so casting
        	// it to that type succeeds.
        	return new ProductData[size];
        }
}
