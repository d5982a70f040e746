/*
 * Callback that receives a connection's stop reason or its completion.
 */
package app.net;

public interface ConnectionCallback
{
	public void onResult(StopReason stop);
	public void onDone();
}
