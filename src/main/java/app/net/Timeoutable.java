/*
 * Interface for objects that check a timeout against a given time and report expiry.
 */
package app.net;

public interface Timeoutable {
	public boolean checkTimeout(long curlyTime);
	public boolean isExpired();
}
