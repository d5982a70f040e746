/*
 * Focus listener that, when a page button gains focus, resets the launcher's page state and shows
 * that page with the button's view id. Losing focus does nothing.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

import fi.eldelin.fuugo.template.api.homescreen.Page;

/**
 * Listens to focus changes on page buttons.
 */

final class PageFocusListener implements View.OnFocusChangeListener
{
   final Page               page;
   final TvLauncherActivity activity;

   PageFocusListener(TvLauncherActivity activity, Page page)
   {
      this.activity = activity;
      this.page = page;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      if (hasFocus)
      {
         activity.resetPageState();
         activity.showPage(page, v.getId());
      }
   }
}
