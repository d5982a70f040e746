/*
 * User listener that removes its client from the activity's interruptibles once the user step
 * finishes, whether it succeeds or fails. On success it then passes the stored address to
 * onPlaybackAddress; on failure it shows the error.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.utils.Error;

/**
 * Removes the finished client from the activity, then continues with the address or shows the error.
 */

final class CsmClientRemoveListener implements CsmClient.UserListener
{
   final BaseActivity  activity;
   final CsmClient     client;
   final DataAddress   address;

   CsmClientRemoveListener(BaseActivity activity, CsmClient client, DataAddress adr)
   {
      this.activity = activity;
      this.client = client;
      this.address = adr;
   }

   @Override
   public void onUserCreated()
   {
      // The client is removed before continuing, so it is no longer tracked in interruptibles when
      // playback handling starts.
      activity.interruptibles.remove(client);
      activity.onPlaybackAddress(address);
   }

   @Override
   public void onUserError(Error error)
   {
      activity.interruptibles.remove(client);
      activity.showError(error);
   }
}
