/*
 * Routes any click on its view to the activity's handleBackPress, so the view acts like a back
 * key.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

/**
 * Forwards clicks to the activity's back handling.
 */

final class BaseActivityClickListener implements View.OnClickListener
{
   final BaseActivity activity;

   BaseActivityClickListener(BaseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
      activity.handleBackPress();
   }
}
