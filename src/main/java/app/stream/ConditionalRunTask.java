/*
 * Runs the wrapped action only if the session's pull session exists and reports ready; otherwise
 * the call does nothing.
 */
package app.stream;

public final class ConditionalRunTask implements Runnable {
    final PlaySession session;
    private final Runnable action;

    ConditionalRunTask(PlaySession p_session, Runnable p_action) {
        session = p_session;
        action = p_action;
    }

    @Override
    public final void run() {
        if (PlaySession.getPullSession(session) != null && PlaySession.getPullSession(session).isReady()) {
            action.run();
        }

    }
}
