package fi.eldelin.fuugo.utils.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The address of one login service, on the account server a ServerKey names. Each request of the
 * login flow goes to its own page under the service's base url. Parcelable, so the login
 * activities get it in their Intent.
 */
public class LoginKey implements Parcelable {

	public static final Parcelable.Creator CREATOR = new LoginKeyCreator();

	private final String url;
	private final String server;

	LoginKey(String url, String server) {
		// pages are appended to the base, so it ends with a slash
		this.url = url.endsWith("/") ? url : url + "/";
		this.server = server;
	}

	LoginKey(Parcel in) {
		this(in.readString(), in.readString());
	}

	/**
	 * A key for the login service at the given base url, which may be relative to the server's
	 * (a paywall's name gives the service of that name on the server). A null or empty url gives
	 * the server's own service.
	 */
	static LoginKey create(String url, ServerKey serverKey) {
		String base = (url == null || url.length() == 0) ? serverKey.getUrl()
				: java.net.URI.create(serverKey.getUrl()).resolve(url).toString();
		return new LoginKey(base, serverKey.getUrl());
	}

	/**
	 * The service's base url, which is also its start page.
	 */
	public final String getUrl() {
		return url;
	}

	/**
	 * The account server this key was made for.
	 */
	public final String getLevel() {
		return server;
	}

	public final String getAuthUrl() {
		return url + "auth";
	}

	public final String getSessionUrl() {
		return url + "session";
	}

	public final String getSessionCheckUrl() {
		return url + "session/check";
	}

	public final String getLoginFormUrl() {
		return url + "login/form";
	}

	public final String getLoginUrl() {
		return url + "login";
	}

	public final String getDeviceUrl() {
		return url + "device";
	}

	public final String getDeviceInfoUrl() {
		return url + "device/info";
	}

	public final String getPushRegistrationUrl() {
		return url + "push/register";
	}

	@Override
	public String toString() {
		return "LoginKey@url=" + url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(url);
		out.writeString(server);
	}
}
