/*
 * Performs a user close of a stream: it logs the request with the dispatcher's stream id,
 * registers the optional onClosed callback on the dispatcher, then ends the dispatcher with a
 * user-stop reason.
 */
package app.stream;

import app.net.StopReason;
import app.problem.ProblemFactory;

public final class CloseTask implements Runnable {
    final StateMachine owner;
    private final Runnable onClosed;

    CloseTask(StateMachine owner,
        Runnable onClosed) {
        this.owner = owner;
        this.onClosed = onClosed;
    }

    public final void run() {
        this.owner.getDispatcher().log(
            "User called close on StreamPlayer/Pusher. (internal id count "
                + this.owner.getDispatcher().streamId + ") ", 15, "stmsupw");
        if (this.onClosed != null) {
            this.owner.getDispatcher().addRunnable(this.onClosed);
        }
        this.owner.getDispatcher().onResult(StopReason.fromObject(
            ProblemFactory.userStop()));
    }
}
