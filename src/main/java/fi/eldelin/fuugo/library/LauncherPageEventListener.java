/*
 * Adapter that forwards each page-layout event to the matching launcher activity method. Playlists
 * go to the content picker, and advertisements go to the web view.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.sections.PageLayout;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Listens to launcher page events; passes these on to the launcher.
 */

final class LauncherPageEventListener implements PageLayout.EventListener
{
   final TvLauncherActivity activity;

   LauncherPageEventListener(TvLauncherActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void openPlayer(PlayerConfig config, DataAddress adr)
   {
      activity.openPlayer(config, adr);
   }

   @Override
   public void openMovie(DataAddress address)
   {
      // The second argument is passed as null; openShow below does the same.
      activity.openMovie(address, null);
   }

   @Override
   public void openApplication(MediaItem item)
   {
      // Applications are started through launchApplication with the whole media item rather than a
      // data address.
      activity.launchApplication(item);
   }

   @Override
   public void openShow(DataAddress address)
   {
      activity.openShow(address, null);
   }

   @Override
   public void openAdvertisement(MediaItem item)
   {
      activity.openWebView(item);
   }

   @Override
   public void openPlaylist(DataAddress address)
   {
      activity.openContentPicker(address);
   }
}
