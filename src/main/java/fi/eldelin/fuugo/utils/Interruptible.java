/*
 * Lets a caller ask an ongoing operation to stop through a single method.
 */
package fi.eldelin.fuugo.utils;

public interface Interruptible {

	public void interrupt();
}
