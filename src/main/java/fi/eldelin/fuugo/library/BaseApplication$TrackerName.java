package fi.eldelin.fuugo.library;

/**
 * Used to identify a tracker
 */
public enum BaseApplication$TrackerName
{
	/**
	 * Keys of the trackers map; getAppTracker reads APP_TRACKER.
	 */
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
