package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Error;

/**
 * Authorizes the media item once the user is ready; goes to the login screen on user error.
 */

final class MediaAuthorizationRetryListener implements CsmClient.UserListener
{
   final BaseActivity  activity;
   final MediaItem    item;
   final AuthZListener listener;

   MediaAuthorizationRetryListener(BaseActivity activity, MediaItem item, AuthZListener listener)
   {
      this.activity = activity;
      this.item = item;
      this.listener = listener;
   }

   @Override
   public void onUserCreated()
   {
      // Runs only after a user is created; the authorization outcome goes to the stored listener.
      activity.getApp().getAuthorizerInstance().authorize2(item, listener);
   }

   @Override
   public void onUserError(Error error)
   {
      // The error itself is dropped here; the user is sent to login instead.
      activity.openLogin();
   }
}
