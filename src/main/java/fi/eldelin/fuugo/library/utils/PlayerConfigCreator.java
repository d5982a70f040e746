/*
 * Parcelable creator that rebuilds PlayerConfig objects through the PlayerConfig(Parcel)
 * constructor and allocates PlayerConfig arrays.
 */
package fi.eldelin.fuugo.library.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerConfigCreator implements Parcelable.Creator{

  public Object createFromParcel(Parcel in) {
    return new PlayerConfig(in);
  }

  @Override
  public Object[] newArray(int size) {
    return new PlayerConfig[size];
  }
}
