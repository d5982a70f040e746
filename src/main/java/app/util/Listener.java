/*
 * Holds a set of Runnable callbacks and runs them when fire is called. In fire-once mode, the only
 * mode the shown constructor sets up, firing drops the set to null, and that null is the fired
 * state. Later callbacks then run at once. run delegates to fire, so one Listener can be
 * registered on another.
 */
package app.util;

import app.net.Check;
import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.HashArraySet;
import app.collect.SetView;

public final class Listener implements Runnable {

   /**
    * Null means fired; addCallback, removeCallback, isFired and toString all test it.
    */
   private HashArraySet callbacks;
   private final boolean fireOnce;

   public final void fire() {
      if(this.callbacks != null) {
         if(this.callbacks.isEmpty()) {
            if(this.fireOnce) {
               // The field is cleared before any callback runs, so a callback that adds another
               // sees the fired state and runs it at once, and a nested fire does nothing.
               this.callbacks = null;
            }

         } else if(this.callbacks.size() == 1) {
            Runnable single = (Runnable)this.callbacks.first();
            if(this.fireOnce) {
               this.callbacks = null;
            }

            single.run();
         } else {
            SetView pending;
            if(this.fireOnce) {
               pending = this.callbacks;
               this.callbacks = null;
            } else {
               // Outside fire-once mode the loop walks a copy, so callbacks may add or remove
               // entries without disturbing this pass.
               pending = new CircularList(this.callbacks.toArray());
            }

            Cursor cursor = pending.iterator();

            while(cursor.hasNext()) {
               Runnable callback = (Runnable)cursor.next();
               callback.run();
            }

         }
      }
   }

   public Listener() {
      this.callbacks = new HashArraySet(4);
      this.fireOnce = true;
   }

   public final void addCallback(Runnable runnable) {
      if(this.fireOnce && this.callbacks == null) {
         runnable.run();
      } else {
         this.callbacks.add(runnable);
      }

   }

   public final boolean removeCallback(Runnable runnable) {
      return this.callbacks != null?this.callbacks.remove(runnable):false;
   }

   public final String toString() {
      return this.callbacks == null?"Listener(" + super.toString() + "," + this.fireOnce + ",fired)":"Listener(" + super.toString() + "," + this.fireOnce + "," + this.callbacks.size() + ")";
   }

   public final boolean isFired() {
      // Only meaningful in fire-once mode; Check.require reports any other use.
      Check.require(this.fireOnce, "prirono.util.Listener.java(Listener.java:41)");
      return this.callbacks == null;
   }

   public final void run() {
      this.fire();
   }
}
