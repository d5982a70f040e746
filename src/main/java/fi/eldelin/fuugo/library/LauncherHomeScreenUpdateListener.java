/*
 * Update listener for the launcher. On success it installs the new home screen; on failure it ends
 * the updating state and shows the error after translating it.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.tools.ErrorTranslator;
import fi.eldelin.fuugo.library.ui.tools.HomeScreenUpdater;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.utils.Error;

/**
 * Receives event regarding homescreen update; resets UI as necessary.
 */

final class LauncherHomeScreenUpdateListener implements HomeScreenUpdater.HomeScreenUpdateListener
{
   final TvLauncherActivity activity;

   LauncherHomeScreenUpdateListener(TvLauncherActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onHomeScreenUpdated(HomeScreen screen, boolean resourcesUpdated)
   {
      // Disk caches are cleared only when the update reports that resources changed.
      if (resourcesUpdated)
      {
         activity.getApp().clearDiskCaches();
      }

      // Front-ends are stopped and the content source is refreshed before the new screen is set,
      // and finishUpdating runs last.
      activity.getApp().stopFrontEnds();
      activity.getApp().refreshContentSource();
      activity.getApp().setHomeScreen(screen);
      activity.finishUpdating();
   }

   @Override
   public void onUpdateFailed(Error error)
   {
      activity.finishUpdating();
      activity.showError(ErrorTranslator.translate(activity, error));
   }
}
