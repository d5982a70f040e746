/*
 * Handles the CSM user-creation result for a BaseApplication. A created user always triggers an
 * authorization-update broadcast. When CsmTracker is enabled, the tracker also gets the user key
 * token and login key level, and a trial-check broadcast follows. An error only builds a log
 * message.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;

import fi.eldelin.fuugo.library.utils.csm.CsmClient.UserListener;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;

/*
 * Listens to CSM registration of the device user
 *
 */
final class UserUpdateListener implements UserListener {  // NO_UCD (use default)

    final BaseApplication application;

    UserUpdateListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final void onUserCreated() {
        application.sendBroadcast(new Intent("fi.eldelin.fuugo.library.app.event.authorization.update.required"));
        if (CsmTracker.isEnabled()) {
            CsmTracker.get().setAuthenticationId(application.keyRing.getUserKey().getToken());
            CsmTracker.get().setServer(application.keyRing.getLoginKey().getLevel());
            // The trial-check broadcast goes out only after the tracker has the authentication id
            // and server set.
            Intent intent = new Intent("fi.eldelin.fuugo.library.app.event.trial.check.required");
            application.sendBroadcast(intent);
        }
    }

    @Override
    public final void onUserError(fi.eldelin.fuugo.utils.Error error) {
        String message = "onError() - updateUser() failed to create user:" + error;
    }
}
