package app.net;

/**
 * An executor that a component's main task is attached to; the hook cancels the attachment.
 */
public interface TaskExecutor extends ExecutorService {
	void setCancelHook(Runnable hook);
}
