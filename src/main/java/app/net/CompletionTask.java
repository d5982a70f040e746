/*
 * Runnable that counts one pending unit of a ReadyGate as finished, clears the gate's scheduled
 * flag and drains it. If the drain did not set the flag again, the gate's task is handed back to
 * its executor.
 */
package app.net;

public final class CompletionTask implements Runnable {
    final ReadyGate owner;

    @Override
    public final void run() {
        --this.owner.pendingCount;
        // Cleared before the drain so the drain can set it again; the check after the drain reads
        // that result.
        this.owner.scheduled = false;
        ReadyGate.drain(this.owner);
        if (!this.owner.scheduled) {
            this.owner.executor.execute(ReadyGate.taskOf(this.owner));
        }

    }

    CompletionTask(ReadyGate owner) {
        this.owner = owner;
    }
}
