package fi.eldelin.fuugo.library;

/**
 * Runnable finishing the activity and refreshing the tracker.
 */

final class FinishActivityRunnable implements Runnable
{
   final BaseActivity activity;

   FinishActivityRunnable(BaseActivity context)
   {
      activity = context;
   }

   @Override
   public void run()
   {
      activity.finish();
      // Refreshed on the application, which lives on after finish.
      activity.getApp().refreshTracker();
   }
}
