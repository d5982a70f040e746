/*
 * Runnable that ties an ImmediateShutdown owner to an essential ExecutorService it depends on.
 * When run while the owner is still up, it expects the essential service to be down, posts itself
 * to the owner, logs the cause, and has the owner take over from the essential service with the
 * stored reason. If the owner is already down, it only removes itself from the essential service.
 * Equality and hash rest on the owner and essential pair, not on the reason.
 */
package app.net;

import app.util.HashMixer;

public final class EssentialShutdown implements Runnable {
    private final ExecutorService essential;
    private final ImmediateShutdown owner;
    private final int hash;
    private final String reason;

    @Override
    public final void run() {
        if (this.owner.isShutdown()) {
            this.essential.removeRunnable(this);
        } else {
            if (!this.essential.isShutdown()) {
                // Running this branch while the essential service is still up is reported through
                // Check.require.
                Check.require(false, "examplevendor.syncexec2.shutdown.ImmShutdown.java(ImmShutdown.java:167)");
            }

            this.owner.postAction(this);
            Log.log(this.owner + " shuts down(" + this.essential.statusText() + ") because so did essential " + this.essential, 15, "ImmShutdwn");
            this.owner.takeOverFrom(this.essential, this.reason);
        }

    }

    private EssentialShutdown(ImmediateShutdown owner, ExecutorService essential, String reason) {
        this.essential = essential;
        this.owner = owner;
        // Built from the same two fields that equals compares, so equal instances share a hash.
        this.hash = HashMixer.mix(owner.hashCode(), this.essential.hashCode());
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EssentialShutdown && ((EssentialShutdown) other).owner == this.owner && ((EssentialShutdown) other).essential == this.essential;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return "[[" + this.essential + " is essential for " + this.owner + "]]";
    }

    EssentialShutdown(ImmediateShutdown owner, ExecutorService essential, String reason, byte unused) {
        this(owner, essential, reason);
    }
}
