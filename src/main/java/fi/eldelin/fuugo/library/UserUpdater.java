/*
 * Runnable that calls BaseApplication.updateUser each time it runs; its constructor limits the
 * interval to at least one minute.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.TextHelper;

final class UserUpdater implements Runnable {  // NO_UCD (use default)

    final int   interval;
    final BaseApplication application;
    String  nextUpdate;

    UserUpdater(BaseApplication application, int interval) {
        this.application = application;
        nextUpdate = null;
        // Intervals below 60000 ms are replaced by 60000; for example 30000 becomes 60000, while
        // 120000 is kept.
        if (interval >= 60000) {
            this.interval = interval;
        } else {
            this.interval = 60000;
            String message = "UserUpdater() - WARNING - rejected invalid user update interval. Using instead: " + this.interval;
        }
    }

    @Override
    public final String toString() {
        String info;
        if (nextUpdate != null) {
            info = "UserUpdater@nextUpdate=" + nextUpdate + ", interval: " + TextHelper.formatMillis(interval);
        } else {
            info = "UserUpdater@nextUpdate=not scheduled";
        }
        return info;
    }

    @Override
    public final void run() {
        application.updateUser();
    }
}
