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
	 * Release AdobePass.
	 */
	void release();

}// eof
