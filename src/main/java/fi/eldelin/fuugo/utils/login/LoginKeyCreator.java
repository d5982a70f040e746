/*
 * Rebuilds LoginKey objects and arrays from a Parcel when Android passes them between processes,
 * using LoginKey's Parcel constructor.
 */
package fi.eldelin.fuugo.utils.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * LoginKey generator for Android IPC.
 */

final class LoginKeyCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new LoginKey(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LoginKey[size];
	}
}
