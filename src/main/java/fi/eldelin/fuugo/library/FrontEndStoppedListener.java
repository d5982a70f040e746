/*
 * Front-end listener that resets the application's content source whenever onFrontEndReady fires.
 * onFrontEndChanged does nothing.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;
import fi.eldelin.fuugo.videofrontend.VideoFrontEnd;

/**
 * Listens to stop events for front-ends.
 */

final class FrontEndStoppedListener implements FrontEndEventListener
{
   final BaseApplication application;

   FrontEndStoppedListener(BaseApplication application)
   {
      this.application = application;
   }

   @Override
   public void onFrontEndChanged(VideoFrontEnd frontend, boolean authIdUpdated)
   {
   }

   @Override
   public void onFrontEndReady(VideoFrontEnd frontend)
   {
      String message = "onStopped() - " + frontend;
      // The front-end argument only feeds the message text; the reset is the same for every
      // front-end.
      application.contentSource.reset();
   }
}
