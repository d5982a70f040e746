/*
 * Runnable that passes its session to PlaySession.releaseNextUrlStatic when run.
 */
package app.stream;

public final class PlaySessionTask implements Runnable {
    final PlaySession session;

    PlaySessionTask(PlaySession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        PlaySession.releaseNextUrlStatic(session);
    }
}
