/*
 * Parcelable creator that rebuilds Article objects through Article's Parcel constructor and
 * allocates typed Article arrays.
 */
package fi.eldelin.fuugo.library.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleCreator implements Parcelable.Creator {

  public Object createFromParcel(Parcel in) {
    return new Article(in);
  }

  @Override
  public Object[] newArray(int size) {
    return new Article[size];
  }
}
