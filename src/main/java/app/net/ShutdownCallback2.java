/*
 * A callback that receives the stop reason when something shuts down.
 */
package app.net;

public interface ShutdownCallback2 
   {
     void onShutdown(StopReason reason);
   }
