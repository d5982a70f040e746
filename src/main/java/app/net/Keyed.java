/*
 * Supplies a key object and a priority value.
 */
package app.net;

public abstract interface Keyed
{
  public abstract Object getKey();
 
  public abstract int getPriority();
}
