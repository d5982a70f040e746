package app.util;

import app.net.RunnableTask;
import app.net.Waiter;
import app.collect.ChainedSet;
import app.collect.CircularList;

/**
 * General-purpose callback handler. When a manager of interesting state
 * knows that that state changed, it calls the {@link #run} method
 * of this class to run all of the registered callbacks.
 */
public final class CallbackList extends Waiter implements RunnableTask {
    
    /** the exhaustive list of callbacks */
    private ChainedSet callbacks;
    
    /** should the list be cleared after its first run? */
    private final boolean oneShot;

    /**
     * Constructs an instance that is not one-shot.
     */
    private CallbackList() {
        callbacks = new ChainedSet(4);
        oneShot = false;
    }

    /**
     * Constructs an instance that is not one-shot; the argument is ignored.
     */
    public CallbackList(byte marker) {
        this();
    }

    /**
     * Adds a callback to this list, or calls it immediately if the list
     * is one-shot to which its run was already called.
     */
    public final void addCallback(Runnable callback) {
        synchronized (this) {
            // callbacks is null only after a one-shot instance has fired, so this test decides
            // between storing the callback and running it at once.
            if ((!oneShot) || (callbacks != null)) {
                // This instance is either not one-shot, or it
                // hasn't fired yet.
                callbacks.add(callback);
                return;
            }
        }
        
        // If we got here, this instance is one-shot and has already
        // fired once.
        callback.run();
    }

    /**
     * Removes a callback added by addCallback; false if it was not there.
     */
    public final synchronized boolean removeCallback(Runnable callback) {
        return callbacks != null && callbacks.remove(callback);
    }

    /** {@inheritDoc} */
    public final String toString() {
        String result;
        
        synchronized(this) {
            if (callbacks == null) {
                result = "Listener(" + super.toString() + "," + oneShot + ",fired)";
            } else {
                result = "Listener(" + super.toString() + "," + oneShot + "," +
                        callbacks.size() + ")";
            }
        }
        
        return result;
    }
  
    /**
     * {@inheritDoc}
     * <p>
     * This implementation executes all of the callback instances in
     * an unspecified order.
     */
    public final void run() {
        CircularList copy;
        
        synchronized (this) {
            // A one-shot list that already fired has nothing left to run.
            if (callbacks == null) {
                return;
            }
            
            // The callbacks are copied under the lock and run after it is released. Callbacks
            // therefore execute without holding this lock, and ones added meanwhile are not run in
            // this pass.
            copy = new CircularList(callbacks.toArray());
            
            if (oneShot) {
                // Clearing marks the list as fired, so later addCallback calls run their callback
                // immediately.
                callbacks = null;
            }
        }
        
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) copy.get(i)).run();
        }
    }
}
