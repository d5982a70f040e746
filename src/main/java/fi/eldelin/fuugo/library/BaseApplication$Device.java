package fi.eldelin.fuugo.library;

/**
 * Defines the device types
 */
public enum BaseApplication$Device
{
	/**
	 * MOBILE is the default; TV switches launchHomeScreen to the TV launcher.
	 */
	MOBILE, TV,
}
