package fi.eldelin.fuugo.accesscontrol.api;

/**
 * VideoStatus represents video status.
 */
public enum VideoStatus {
	/**
	 * Internal or unknown error
	 */
	ERROR,

	/**
	 * Free
	 */
	FREE,

	/**
	 * Subscribed
	 */
	SUBSCRIBED,

	/**
	 * Subscription required to view the content.
	 */
	SUBSCRIPTION_REQUIRED,

	/**
	 * Trial period has expired.
	 */
	TRIAL_PERIOD_HAS_EXPIRED,
	
	/**
	 * User is not valid.
	 */
	INVALID_USER
}
