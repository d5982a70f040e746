/*
 * Runnable that posts a wrapped task to an ImmediateShutdown owner. Two instances are equal when
 * they share the same owner instance and equal tasks. The hash mixes the owner's and task's
 * hashes, using 0 for null, so instances can serve as keys in hashed collections.
 */
package app.net;

import app.util.HashMixer;

public final class UnregisterTask implements Runnable {
    final ImmediateShutdown owner;
    private final Runnable task;
    private final int hash;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnregisterTask) {
            UnregisterTask that;
            if ((that = (UnregisterTask) other).owner == this.owner && that.task.equals(this.task))
                return true;
        }
        return false;
    }

    private UnregisterTask(ImmediateShutdown owner, Runnable task) {
        this.owner = owner;
        this.task = task;
        this.hash = HashMixer.mix(owner == null ? 0 : owner.hashCode(), task != null ? task.hashCode() : 0);
    }

    @Override
    public final void run() {
        this.owner.postAction(this.task);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return "UnregisterRunnableChild for " + this.owner;
    }

    UnregisterTask(ImmediateShutdown owner, Runnable task, byte unused) {
        this(owner, task);
    }
}
