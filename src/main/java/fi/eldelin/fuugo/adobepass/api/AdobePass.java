package fi.eldelin.fuugo.adobepass.api;

import fi.eldelin.fuugo.accesscontrol.api.Authorizer;

/**
 * AdobePass interface.
 */
public interface AdobePass {

	/**
	 * Initialize AdobePass.
	 */
	void initialize();

	/**
	 * Return true if AdobePass is authorized.
	 * 
	 * @return	True if authorized
	 */
	boolean isAuthorized();

	/**
	 * Log out the user from AdobePass.
	 */
	void logout();

	/**
	 * Start the authentication sequence.
	 */
	void startAuthentication();

	/**
	 * Check the authorization.
	 */
	void checkAuthorization();

	/**
	 * Get current AdobePass token.
	 * 
	 * @return	AdobePass token
	 */
	String getToken();

	/**
	 * Clear AdobePass token.
	 */
	void clearToken();

	/**
	 * Show user log in dialog.
	 */
	void showLoginDialog();

	/**
	 * Returns authorizer.
	 * 
	 * @return	Authorizer
	 */
	Authorizer getAuthorizer();

	/**
	 * Return true if the user has signed in with a provider.
	 */
	boolean isAuthenticated();

	/**
	 * Check whether the user is signed in; the result comes through the AdobePass listener.
	 */
	void checkAuthentication();

	/**
	 * Go on with an authentication that is waiting for the user.
	 */
	void continueAuthentication();

	/**
	 * Finish the selection of the provider the user signs in with.
	 */
	void completeProviderSelection();

	/**
	 * Give up an authentication that is going on.
	 */
	void cancelAuthentication();

	/**
	 * Return the name of the signed-in user.
	 */
	String getUserName();

	/**
	 * Release AdobePass.
	 */
	void release();

}// eof
