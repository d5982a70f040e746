/*
 * A single-method contract for objects that do their work when process is called.
 */
package app.net;

public interface Pollable
 {
   public abstract void process();
   
}
