package app.net;

/**
 * The work a NamedTask runs.
 */
public interface Task extends Runnable {
}
