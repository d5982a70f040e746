package fi.eldelin.fuugo.library;

import android.view.View;

/**
 * Listens to focus changes on launcher pages; returns the background view to the homescreen's state.
 */

final class LauncherFocusListener implements View.OnFocusChangeListener
{
   final TvLauncherActivity activity;

   LauncherFocusListener(TvLauncherActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      // Only gaining focus acts; selection, layout and promo are cleared before the homescreen
      // background reloads.
      if (hasFocus)
      {
         activity.clearSelection();
         activity.pageLayout.stop();
         activity.promoView.setVisibility(View.GONE);
         // The home screen's subtitle is used as the image source.
         activity.imageFetcher3.loadImage(activity.getApp().getHomeScreen().getSubtitle(), activity.backgroundView);
         activity.resetPageState();
      }
   }
}
