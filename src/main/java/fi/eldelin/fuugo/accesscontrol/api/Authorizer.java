package fi.eldelin.fuugo.accesscontrol.api;

/**
 * Authorizer is an interface for an entity that can check video
 * authorization.
 */
public interface Authorizer {
	/**
	 * Reports the outcome through the listener, not through a return value.
	 */
	void authorize2(Object object, AuthZListener listener);
}
