package app.stream;

/**
 * Adds a media player to the system on the component thread.
 */
public final class OpenTask implements Runnable {
    final PrironoFacade facade;
    private final String userId;
    private final String key;
    private final String version;
    private final String trackerId;
    private final boolean openRtmp;
    private final boolean proRulesOnly;

    OpenTask(PrironoFacade facade, String userId, String key, String version, String trackerId,
            boolean openRtmp, boolean proRulesOnly) {
        this.facade = facade;
        this.userId = userId;
        this.key = key;
        this.version = version;
        this.trackerId = trackerId;
        this.openRtmp = openRtmp;
        this.proRulesOnly = proRulesOnly;
    }

    @Override
    public final void run() {
        this.facade.system.addUser(userId, key, version, trackerId, openRtmp, proRulesOnly);
    }
}
