/*
 * Application-level user listener that reports the outcome of user setup by broadcast. On success
 * it sends the authenticated intent and then saves preferences. On failure it sends the
 * authentication-failed intent, carrying the error as an extra.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.utils.Error;

/**
 * Listens to event associated with creating or refreshing user.
 */

final class UserSetupListener implements CsmClient.UserListener
{
   final BaseApplication application;

   UserSetupListener(BaseApplication application)
   {
      this.application = application;
   }

   @Override
   public void onUserCreated()
   {
      Intent authenticatedIntent = new Intent("fi.eldelin.fuugo.library.app.event.setup.user.authenticated");
      application.sendBroadcast(authenticatedIntent);
      application.savePreferences();
   }

   @Override
   public void onUserError(Error error)
   {
      String message = "onError() -  failed to create user. Start over: " + error;

      Intent failedIntent = new Intent("fi.eldelin.fuugo.library.app.error.setup.user.authentication.failed");
      // The error is stored under the same startup-error extra key used for home-screen load
      // failures, so receivers can read both in the same way.
      failedIntent.putExtra("fi.eldelin.fuugo.extras.id.startup.error", error);
      application.sendBroadcast(failedIntent);
   }
}
