package app.net;

/**
 * Declares no members beyond those of ShutdownStatus.
 */
public interface ReadyListener
 extends ShutdownStatus
   {
   }
