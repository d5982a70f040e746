package fi.eldelin.fuugo.library;

/**
 * Custom Exception class
 */
public class BaseApplication$NoSuchSessionException extends Exception
{
	/**
	 * Thrown by getSession when no front end id matches.
	 */
	BaseApplication$NoSuchSessionException(String message)
	{
		super(message);
	}
}
