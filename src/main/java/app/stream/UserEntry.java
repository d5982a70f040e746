package app.stream;

/**
 * A media player that the user added (PrironoSystem.addUser); pull sessions offer them to the OSA,
 * which selects one.
 */
public final class UserEntry {
    final String userId;
    final String key;
    final String version;
    final String trackerId;
    final boolean openRtmp;
    final boolean proRulesOnly;

    UserEntry(String userId, String key, String version, String trackerId, boolean openRtmp,
            boolean proRulesOnly) {
        this.userId = userId;
        this.key = key;
        this.version = version;
        this.trackerId = trackerId;
        this.openRtmp = openRtmp;
        this.proRulesOnly = proRulesOnly;
    }
}
