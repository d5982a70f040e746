/*
 * Flushes status changes. If the source buffer or the status buffer's count shows a change, stream
 * status is notified. If the source status or mcast status buffer shows a change, general status
 * is notified.
 */
package app.stream;

public final class StateCheckTask implements Runnable {
    final PlaySession session;

    StateCheckTask(PlaySession p_session) {
        session = p_session;
    }

    @Override
    public final void run() {
        boolean v_notReported0 = PlaySession.getSourceBuffer(session).checkAndReset();
        CountedOwner v_source = PlaySession.getStatusBuffer(session);
        if (v_source.count != -1) {
            v_source.count = -1;
            v_notReported0 = true;
        }

        if (v_notReported0) {
            PlaySession.notifyStreamStatusStatic(session);
        }

        boolean v_notReported = PlaySession.getSourceStatusBuffer(session)
                .checkAndReset();
        // Non-short-circuit | so the mcast buffer is still checked and reset when the first check
        // already returned true.
        v_notReported = v_notReported
                | PlaySession.getMcastStatusBuffer(session).checkAndReset();
        if (v_notReported) {
            PlaySession.notifyStatus(session);
        }

    }
}
