/*
 * Runnable subtype with no members of its own.
 */
package app.net;

public interface RunnableTask extends Runnable {
}
