package app.net;

import app.util.Appender;

/**
 * Holds a single value, read by getValue, and describes itself to an Appender.
 */
public abstract interface ValueSlot
{
  public abstract Object getValue();
 
  public abstract void describeTo(Appender appender);
}
