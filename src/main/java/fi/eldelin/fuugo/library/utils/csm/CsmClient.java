/*
 * Assembles server request URLs from a LoginKey or KeyRing plus extra parameters, and sends them
 * as GET queries whose responses go to listener objects built with this client. requestSessionId2
 * fetches a session from the login key's session URL, and buildDeviceUrl and buildSessionUrl take
 * a session id. createUser2 sends a prepared URL, and onUserInfoAvailable hands account data to
 * the user key's login and reports the outcome. The other builders and sendDeviceInfo identify the
 * user by the user key's token as auth_id. Only the user creation query is kept, so interrupt
 * affects that one alone.
 */
package fi.eldelin.fuugo.library.utils.csm;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import fi.eldelin.fuugo.utils.ErrorReporter;
import fi.eldelin.fuugo.utils.Interruptible;
import fi.eldelin.fuugo.utils.login.KeyRing;
import fi.eldelin.fuugo.utils.login.LoginKey;
import fi.eldelin.fuugo.utils.net.GetQuery;
import fi.eldelin.fuugo.utils.net.HttpQuery;

import java.util.Locale;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request URLs and starts GET queries. Each URL ends with "&v=" plus apiVersion. Values are
 * appended as given, without encoding, except the device info, which is URL-encoded.
 */
public class CsmClient implements Interruptible
{
	/**
	 * Shared by all builders and instances, and nothing in this class changes it, so every URL
	 * carries v=2.
	 */
	private static int apiVersion = 2;
	
	public static int getApiVersion()
	{
		return(apiVersion);
	}

	/**
	 * Build URL for new device creation request
	 */
	public static String buildDeviceUrl(Context context, LoginKey loginKey, String sessionId)
	{
		// For example, <device
		// url>?session_id=S&device_id=<ANDROID_ID>&device_name=<Build.MODEL>&v=2.
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(loginKey.getDeviceUrl());
		urlBuffer.append("?session_id=");
		urlBuffer.append(sessionId);

		// Get device id
		String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		urlBuffer.append("&device_id=");
		urlBuffer.append(device_id);
		
		// Get hardware model
		urlBuffer.append("&device_name=");
		urlBuffer.append(Build.MODEL);
		
		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);

		return(urlBuffer.toString());
	}

	/**
	 * Build URL with the session id
	 */
	public static String buildSessionUrl(LoginKey loginKey, String sessionId, Vector<NameValuePair> nameValuePairs)
	{
		// Differs from buildAuthUrl only in identifying the caller by session_id instead of the
		// stored token.
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(loginKey.getAuthUrl());
		urlBuffer.append("?session_id=");
		urlBuffer.append(sessionId);
	
		// Append name-value pairs
		appendParams(nameValuePairs, urlBuffer);
		
		// Append language
		appendLanguage(urlBuffer);
		
		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);
		
		return(urlBuffer.toString());
	}

	/**
	 * Build authentication URL
	 */
	public static final String buildAuthUrl(KeyRing keyRing, Vector<NameValuePair> nameValuePairs)
	{
		// With pairs [(a, 1)] and default language en, this gives <auth
		// url>?auth_id=T&a=1&lang=en&v=2.
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(keyRing.getLoginKey().getAuthUrl());
		urlBuffer.append("?auth_id=");
		urlBuffer.append(keyRing.getUserKey().getToken());
		
		// Append name-value pairs
		appendParams(nameValuePairs, urlBuffer);
		
		// Append language
		appendLanguage(urlBuffer);
		
		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);
		
		return(urlBuffer.toString());
	}

	/**
	 * Build URL for authentication
	 */
	public static final String buildKeyAuthUrl(KeyRing keyRing, LoginKey loginKey, Vector<NameValuePair> nameValuePairs)
	{
		// Like buildAuthUrl, but uses the given login key's auth URL while still taking the token
		// from the key ring.
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(loginKey.getAuthUrl());
		urlBuffer.append("?auth_id=");
		urlBuffer.append(keyRing.getUserKey().getToken());
		
		// Append name-value pairs
		appendParams(nameValuePairs, urlBuffer);
		
		// Append language
		appendLanguage(urlBuffer);
		
		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);
		
		return(urlBuffer.toString());
	}
	
	/**
	 * Each pair is prefixed with & because the base already holds the first ?param. An empty
	 * vector appends nothing, and a null value appears as the text null.
	 */
	private static void appendParams(Vector<NameValuePair> nameValuePairs, StringBuffer urlBuffer)
	{
		for(NameValuePair nameValuePair : nameValuePairs)
		{
			urlBuffer.append('&');
			urlBuffer.append(nameValuePair.getName());
			urlBuffer.append('=');
			urlBuffer.append(nameValuePair.getValue());
		}
	}
	
	private static void appendLanguage(StringBuffer urlBuffer)
	{
		urlBuffer.append("&lang=");
		// Reads the default locale at call time, so the language can differ between requests if
		// the device locale changes.
		urlBuffer.append(Locale.getDefault().getLanguage());
	}
	
	/**
	 * Build URL with the login key of the given subscription
	 */
	public static final String buildSubscriptionUrl(KeyRing keyRing, String subscriptionId, Vector<NameValuePair> nameValuePairs)
	{
		StringBuffer urlBuffer = new StringBuffer();
		// Uses the login key registered for this subscription id and, unlike the other token-based
		// builders, sends no lang parameter.
		urlBuffer.append(keyRing.getLoginKeyFor(subscriptionId).getAuthUrl());
		urlBuffer.append("?auth_id=");
		urlBuffer.append(keyRing.getUserKey().getToken());
		
		// Append name-value pairs
		appendParams(nameValuePairs, urlBuffer);
		
		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);

		return(urlBuffer.toString());
	}
	
	// Session
	
	static String parseSessionId(String response) throws JSONException
	{
		// Throws JSONException when the response is not a JSON object or has no session_id.
		return(new JSONObject(response).getString("session_id"));
	}

	public final void requestSessionId2(LoginKey loginKey, CsmClient.SessionListener listener)
	{
		String baseUrl = loginKey.getSessionUrl();
		String message = "requestSessionId() - " + baseUrl;
        GetQuery sessionQuery = new GetQuery(baseUrl);
        sessionQuery.send(new SessionResponseListener(this, listener));
	}


	// User
	
	static void onUserInfoAvailable(Context context, KeyRing keyRing, String accountData, CsmClient.UserListener listener)
	{
		String message = "onUserInfoAvailable() - " + accountData;
		// On success the key ring's auth flag is cleared before onUserCreated is called. On
		// failure the listener gets error code 1001 and the flag is left as it was.
		if(keyRing.getUserKey().login(context, accountData))
		{
			keyRing.setAuthFlag(false);
			listener.onUserCreated();
		}
		else
		{
			listener.onUserError(new fi.eldelin.fuugo.utils.Error("Error!", "Invalid user data", 1001));
		}
	}

	// Query creating the user, cancelled by interrupt()
	private HttpQuery currentQuery;

	/**
	 * Replaces currentQuery, so only the latest creation query can be interrupted.
	 */
	public final void createUser2(Context context, KeyRing keyRing, String requestUrl, CsmClient.UserListener listener)
	{
		String message = "createUser() - " + requestUrl;
		currentQuery = new GetQuery(requestUrl);
		currentQuery.send(new UserResponseListener(this, context, keyRing, listener));
	}

	@Override
	public final void interrupt()
	{
		// Does nothing before the first createUser2. Afterwards it keeps referring to the last
		// creation query, because currentQuery is never reset.
		if(currentQuery!=null)
		{
			String message = "cancel() - "+currentQuery;
			currentQuery.removeListener();
		}
	}
	
	public final void registerPushDevice(Context context, LoginKey login_key, String registration_id)
	{
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(login_key.getPushRegistrationUrl());
		urlBuffer.append("?registration_id=");
		urlBuffer.append(registration_id);

		// Get device id
		String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		urlBuffer.append("&device_id=");
		urlBuffer.append(device_id);
		
		// Get application id
		String app_id = context.getPackageName();
		urlBuffer.append("&app_id=");
		urlBuffer.append(app_id);
		
		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);
		
		String registerPushDeviceUrl = urlBuffer.toString();
		// The query is not stored, so interrupt cannot reach it.
		new GetQuery(registerPushDeviceUrl).send(new ConnectionLogListener(this));
	}
	

	/**
	 * Send device info
	 * 
	 * Use authentication id to send device info.
	 */
	public final void sendDeviceInfo(KeyRing keyRing, LoginKey loginKey)
	{
		String deviceInfo = ErrorReporter.getInstance().getDeviceInfoJson();
		
		StringBuffer urlBuffer = new StringBuffer();
		// A null loginKey falls back to the key ring's default login key.
		if(loginKey==null)
		{
			urlBuffer.append(keyRing.getLoginKey().getDeviceInfoUrl());
		}
		else
		{
			urlBuffer.append(loginKey.getDeviceInfoUrl());
		}
		urlBuffer.append("?auth_id=");
		urlBuffer.append(keyRing.getUserKey().getToken());
		urlBuffer.append("&device_info=");

		urlBuffer.append(Uri.encode(deviceInfo));

		urlBuffer.append("&v=");
		urlBuffer.append(apiVersion);

    	String sendCrashEventUrl = urlBuffer.toString();
    	new GetQuery(sendCrashEventUrl).send(new EventLogListener(this));
	}

	public interface UserListener
	{
		public void onUserCreated();
		public void onUserError(fi.eldelin.fuugo.utils.Error error);
	}

	public interface SessionListener
	{
		public void onSessionIdReceived(String sessionId);
		public void onSessionError(fi.eldelin.fuugo.utils.Error error);
		public void onSessionSuccess();
	}
}
