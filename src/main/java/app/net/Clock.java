/*
 * Clock that exposes the current time and readiness, with a SystemClock2 default.
 */
package app.net;

public abstract interface Clock extends Clock2
{
  public static final Clock DEFAULT_CLOCK = new SystemClock2();
 
  public abstract long getNow();
 
  public abstract boolean isReady();
}
