package fi.eldelin.fuugo.utils.login;

import android.content.Context;

/**
 * Holds the keys (and other such secrets) necessary to access locked features.
 */
public class KeyRing {

	/**
	 * Holds info on what login method a portal/app uses.
	 */
	public enum AuthNMethod {
		NONE, LOGINWALL, PAYWALL, PRIRONO_PAYWALL, ADOBE_PASS
	}

	// User key that represents resources an user has access to, users
	// credentials etc.
	private UserKey userKey;

	// Method for authentication and authorization
	private AuthNMethod authMethod;

	// Key to be sent to server with each request
	private LoginKey loginKey;
	
	// Server key 
	// serverKey + each request -> LoginKey
	private ServerKey serverKey;
	
	// Does user want to login or log out
	private boolean authFlag;


	/**
	 * Every keyring starts with no keys, method NONE and authFlag false, and each factory sets
	 * only what it needs.
	 */
	private KeyRing() {
		userKey = null;
		authMethod = AuthNMethod.NONE;
		loginKey = null;
		serverKey = null;
		authFlag = false;
	}
	
	
	/**
	 * Makes a normal keyring without a ServerKey.
	 */
	public static KeyRing create() {
		// authMethod stays NONE here, so getLoginKeyFor throws on a keyring made by this method.
		return new KeyRing();
	}
	
	
	/**
	 * Makes a keyring that holds credentials to call the restricted API of our data server.
	 * @param serverKey
	 */
	public static KeyRing createWithServerKey(final ServerKey serverKey) {
		KeyRing kr = new KeyRing();
		// PRIRONO_PAYWALL is the only value that lets getLoginKeyFor run. There is no setter for
		// authMethod, so only this factory enables it.
		kr.authMethod = AuthNMethod.PRIRONO_PAYWALL;
		kr.serverKey = serverKey;
		// the key for the server's own login service, which getLoginKey hands out
		kr.loginKey = LoginKey.create(null, serverKey);
		return kr;
	}
	

	final public void setUserKey(final UserKey userKey) {
		this.userKey = userKey;
	}

	final public UserKey getUserKey() {
		return userKey;
	}
	
	final public boolean hasUserKey() {
		return userKey != null;
	}

	final public AuthNMethod getAuthMethod() {
		return authMethod;
	}
	
	
	final public LoginKey getLoginKey() {
		return loginKey;
	}

	
	/*
	 * Returns a LoginKey unique to (ServerKey + user).
	 */
	final public LoginKey getLoginKeyFor(String user) {
		// Passes only for keyrings built with createWithServerKey.
		if (authMethod != AuthNMethod.PRIRONO_PAYWALL)
			throw new IllegalStateException(
					"You must call configurePrironoSpecial() first!");
		
		// Create a new LoginKey based on user name.
		// This does not do validation but will not work if serverKey is not valid.
		LoginKey lk = LoginKey.create(user, serverKey);

		return lk;
	}

	
	final public void setAuthFlag(final boolean flag) { 
		authFlag = flag; 
	}

	
	/*
	 * Refreshes user key
	 */
	final public void logout(Context context) {
		// Precondition: setUserKey must have been called with a non-null key.
		userKey.refresh(context);
	}
	
}
