package app.net;

/**
 * Carries no message or fields of its own; only its type signals the failure.
 */
@SuppressWarnings("serial")
public final class StreamException2 extends Exception
   {
   }
