/*
 * Click listener for a launcher page button. It marks the button active, then shows the page
 * inside the launcher when its index is 0, and otherwise launches a separate page activity.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.Button;

import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.template.api.homescreen.Page;

/**
 * Listens to clicks on page buttons.
 */

final class PageButtonClickListener implements View.OnClickListener
{
   final Button             button;
   final TvLauncherActivity activity;
   final Page               page;

   PageButtonClickListener(TvLauncherActivity activity, Button button, Page page)
   {
      this.activity = activity;
      this.button = button;
      this.page = page;
   }

   @Override
   public void onClick(View v)
   {
      activity.activateButton(button);

      // Only index 0 stays in the launcher; for example, a page with index 2 opens through
      // ActivityLauncher.
      if (page.getIndex() == 0)
      {
         activity.showPage(page, v.getId());
      }
      else
      {
         ActivityLauncher.launchPageActivity(activity, page);
      }
   }
}
