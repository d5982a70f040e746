package fi.eldelin.fuugo.utils.auth;

/**
 * Results of an Authorizator.
 */
public interface AuthorizatorListener {

	/**
	 * Identification and authorization are done.
	 */
	void authChecked(boolean userIdentified);

	void appActivated();

	void activationFailed();
}
