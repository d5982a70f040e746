/*
 * Turns the done callback into an onResult call carrying StopReason.STOP.
 */
package app.net;

public abstract class AbstractShutdownable extends StatusHolder implements ConnectionCallback
 { @Override public final void onDone() { this.onResult(StopReason.STOP); }
   
 }
