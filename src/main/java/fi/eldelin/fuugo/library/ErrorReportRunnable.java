/*
 * Runnable that passes the error captured at construction to the activity's showFatalError when
 * run, so the call can be posted for later.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.Error;

/**
 * Runnable displaying fatal error state.
 */

final class ErrorReportRunnable implements Runnable
{
   final BaseActivity  activity;
   final Error    error;

   ErrorReportRunnable(BaseActivity context, Error error)
   {
      activity = context;
      this.error = error;
   }

   @Override
   public void run()
   {
      activity.showFatalError(error);
   }
}
