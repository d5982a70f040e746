/*
 * Runnable that clears its ReadyGate's scheduled flag and drains the gate, without changing the
 * pending count.
 */
package app.net;

public final class ResumeTask implements Runnable {
    final ReadyGate owner;

    @Override
    public final void run() {
        this.owner.scheduled = false;
        ReadyGate.drain(this.owner);
    }

    ResumeTask(ReadyGate owner) {
        this.owner = owner;
    }
}
