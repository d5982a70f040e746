/*
 * User listener that, once the user step succeeds, asks the application's authorizer to authorize
 * the stored item and report to the stored AuthZ listener. On user error the error itself is not
 * shown; the login is opened instead.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Error;

/**
 * Authorizes the media item once the user is ready; opens the login on user error.
 */

final class MediaAuthorizationListener implements CsmClient.UserListener
{
   final BaseActivity  activity;
   final MediaItem    item;
   final AuthZListener listener;

   MediaAuthorizationListener(BaseActivity activity, MediaItem item, AuthZListener listener)
   {
      this.activity = activity;
      this.item = item;
      this.listener = listener;
   }

   @Override
   public void onUserCreated()
   {
      // The authorizer is fetched when the callback runs, not at construction.
      activity.getApp().getAuthorizerInstance().authorize2(item, listener);
   }

   @Override
   public void onUserError(Error error)
   {
      activity.openLogin();
   }
}
