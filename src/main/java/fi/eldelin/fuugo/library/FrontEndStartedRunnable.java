package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;
import fi.eldelin.fuugo.videofrontend.VideoFrontEnd;

/**
 * Notifies the listener of the front-end without an auth id change.
 */

final class FrontEndStartedRunnable implements Runnable
{
   final FrontEndEventListener listener;
   final BaseApplication          application;
   final VideoFrontEnd                    end;

   FrontEndStartedRunnable(BaseApplication application, FrontEndEventListener listener, VideoFrontEnd frontEnd)
   {
      this.application = application;
      this.listener = listener;
      this.end = frontEnd;
   }

   @Override
   public void run()
   {
      // The auth-id flag is always false, e.g. AuthChangeFrontEndListener then calls
      // keyRing.setAuthFlag(false).
      listener.onFrontEndChanged(end, false);
   }
}
