package app.net;

/**
 * Declares no members beyond those of HybridRecord.
 */
public interface ReadyListener
 extends HybridRecord
   {
   }
