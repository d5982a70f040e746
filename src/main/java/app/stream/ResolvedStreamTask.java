/*
 * Copies the player type from the pull session's play controller into the session tracker through
 * setPlayer, so qosurl can report the player.
 */
package app.stream;

public final class ResolvedStreamTask implements Runnable {
    final PlaySession session;

    ResolvedStreamTask(PlaySession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        PlayerType playerType = PlaySession.getPullSession(session).playController
                .getPlayerInfo();
        PlaySession.getTracker(session).setPlayer(playerType.name,
                playerType.detail);
    }
}
