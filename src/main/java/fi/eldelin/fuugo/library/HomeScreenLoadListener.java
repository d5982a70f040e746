/*
 * Home-screen loader listener that ends startup on both success and failure. On success it records
 * the current home screen's path as active and stores it locally, then finishes startup. It then
 * sends the content-update-finished progress and broadcasts the ready event. On error it first
 * gives the selected home screen an empty page and broadcasts the startup error. It then follows
 * the same finish, progress and ready steps. Each page load clears the disk caches.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;

import fi.eldelin.fuugo.library.utils.PreferenceUtils;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

/**
 * Listens to completion events for homescreen and page loads.
 * Adds an empty page to the selected homescreen if loading fails.
 */

final class HomeScreenLoadListener implements HomeScreenLoader.Listener
{
   final BaseApplication application;

   HomeScreenLoadListener(BaseApplication application)
   {
      this.application = application;
   }

   @Override
   public void onAllLoaded(Vector<HomeScreen> homeScreens)
   {
      String message = "onAllHomeScreensLoaded() - homeScreens: " + homeScreens.size();
      // This uses application.homeScreen, not the loaded vector, so that field must already be set
      // when loading completes.
      PreferenceUtils.setActiveHomescreenId(application, application.homeScreen.getPath());
      BaseApplication.storeLocalHomescreen(application, application.homeScreen);
      application.onStartupFinished();
      application.sendProgress("fi.eldelin.fuugo.library.app.event.content.update.finished");

      Intent readyIntent = new Intent("fi.eldelin.fuugo.library.app.event.ready");
      application.sendBroadcast(readyIntent);
   }

   @Override
   public void onLoadError(Error error, HomeScreen selectedHomeScreen)
   {
      // add an empty default page
      selectedHomeScreen.addPage(new Page("", 0));

      // The error broadcast is sent before startup is marked finished and before the ready
      // broadcast.
      Intent errorIntent = new Intent("fi.eldelin.fuugo.library.app.error.failed.to.load.homescreen");
      errorIntent.putExtra("fi.eldelin.fuugo.extras.id.startup.error", error);
      application.sendBroadcast(errorIntent);
      application.onStartupFinished();
      application.sendProgress("fi.eldelin.fuugo.library.app.event.content.update.finished");

      Intent readyIntent = new Intent("fi.eldelin.fuugo.library.app.event.ready");
      application.sendBroadcast(readyIntent);
   }

   @Override
   public void onPageLoaded()
   {
      application.clearDiskCaches();
   }
}
