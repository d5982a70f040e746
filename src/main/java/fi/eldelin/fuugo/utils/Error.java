package fi.eldelin.fuugo.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error to show or pass on: a title (the error's type), a message, optional details and a
 * numeric code. Parcelable, so it travels in Intent extras and broadcasts.
 */
public class Error implements Parcelable {

	private final String title;
	private final String message;
	private final String details;
	private final int code;

	public Error(String message, int code) {
		this("", message, null, code);
	}

	public Error(String title, String message, int code) {
		this(title, message, null, code);
	}

	public Error(String title, String message, String details, int code) {
		this.title = title;
		this.message = message;
		this.details = details;
		this.code = code;
	}

	/**
	 * The same fields in the order code, message, type (the title) and details.
	 */
	public Error(int code, String message, String type, String details) {
		this(type, message, details, code);
	}

	private Error(Parcel in) {
		this(in.readString(), in.readString(), in.readString(), in.readInt());
	}

	public final String getTitle() {
		return title;
	}

	public final String getMessage() {
		return message;
	}

	public final String getDetails() {
		return details;
	}

	/**
	 * The details, which the error dialog shows as the description.
	 */
	public final String getDescription() {
		return details;
	}

	public final boolean hasDescription() {
		return details != null && details.length() > 0;
	}

	/**
	 * The code as text, for messages and dialogs.
	 */
	public final String getCode() {
		return String.valueOf(code);
	}

	public final int getErrorCode() {
		return code;
	}

	public final String getErrorMessage() {
		return message;
	}

	public final String getErrorType() {
		return title;
	}

	public final String getErrorDetails() {
		return details;
	}

	@Override
	public String toString() {
		return "Error@" + code + ", " + title + ": " + message + (hasDescription() ? " (" + details + ")" : "");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(message);
		out.writeString(details);
		out.writeInt(code);
	}

	public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>() {
		@Override
		public Error createFromParcel(Parcel in) {
			return new Error(in);
		}

		@Override
		public Error[] newArray(int size) {
			return new Error[size];
		}
	};
}
