/*
 * Front-end listener that, on a change event, passes the auth-id change flag to the application's
 * key ring and then calls notifyFrontEndsStarted. Ready events are ignored.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;
import fi.eldelin.fuugo.videofrontend.VideoFrontEnd;

/**
 * On front-end start, updates the key ring and refreshes authentication while the front-ends are started.
 */

final class AuthChangeFrontEndListener implements FrontEndEventListener
{
   final BaseApplication application;

   AuthChangeFrontEndListener(BaseApplication application)
   {
      this.application = application;
   }

   @Override
   public void onFrontEndChanged(VideoFrontEnd frontend, boolean authIdUpdated)
   {
      String message = "onStarted() - " + frontend + ", auth id changed: " + authIdUpdated;

      // Nothing happens until the application reports that the front-ends are started, so earlier
      // change events leave the key ring untouched.
      if (application.areFrontEndsStarted())
      {
         String credentials = "... credentials: " + frontend.getHeader();
         application.keyRing.setAuthFlag(authIdUpdated);
         application.notifyFrontEndsStarted();
      }
   }

   @Override
   public void onFrontEndReady(VideoFrontEnd frontend)
   {
   }
}
