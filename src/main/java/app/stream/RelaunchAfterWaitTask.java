package app.stream;

/**
 * Launches the native client again after a wait.
 */
public final class RelaunchAfterWaitTask implements Runnable {
    final OctoConnector connector;

    RelaunchAfterWaitTask(OctoConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        OctoConnector.startSetupOf(this.connector);
    }
}
