/*
 * Parcelable creator that decodes DataAddress objects with the DataAddress(Parcel) constructor and
 * allocates DataAddress arrays for the framework.
 */
package fi.eldelin.fuugo.library.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class DataAddressCreator implements Parcelable.Creator {

  public Object createFromParcel(Parcel in) {
    return new DataAddress(in);
  }

  @Override
  public Object[] newArray(int size) {
    return new DataAddress[size];
  }
}
