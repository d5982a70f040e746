package fi.eldelin.fuugo.utils.login;

import android.content.Context;

import fi.eldelin.fuugo.utils.store.ProductData;

import java.util.Vector;

/**
 * Interface for UserKeys.
 */
public interface UserKey {

	/**
	 * KeyRing holds one implementation of this interface. Of these methods it calls only refresh,
	 * from logout, and hands the key out through getUserKey.
	 */
	public Vector<ProductData> getPurchasedProducts();

	/**
	 * Purchases products from currently logged in user. Display product dialog
	 * if no user is logged in.
	 * 
	 * @param prodSkus
	 */
	public Vector<ProductData> getProducts(Object prodSkus);

	/**
	 * Has this user logged in and is it valid? If status is anything else than
	 * VALID, returns false.
	 */
	public boolean isLoggedIn();

	/**
	 * @return User's current status, might have expired or been disabled.
	 */
	public int getAccountStatus();

	/**
	 * @return Code of the last error.
	 */
	public int getErrorCode();

	
	/**
	 * @return User's email address
	 */
	public String getEmail();
	
	
	/**
	 * @return User's name.
	 */
	public String getUserName();

	
	/**
	 * @return Gets the loyalty sign.
	 */
	public int getLevel();

	
	/**
	 * Refreshes cache and purchases data.
	 * @param context
	 */
	public void refresh(Context context);

	
	/**
	 * Tries to log a user in.
	 * @param context
	 * @param username User's email address.
	 */
	public boolean login(Context context, String username);

	
	/**
	 * @return Time in milliseconds after which the user's data is to be refreshed.
	 */
	public int getUpdateInterval();

	
	/**
	 * Returns an user's authorization token.
	 */
	public String getToken();
	
	
	public boolean hasSubscription();

	
}
