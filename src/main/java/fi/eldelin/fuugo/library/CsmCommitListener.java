package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmTracker;

/**
 * Refreshes the content source once the tracker commit has finished.
 */

final class CsmCommitListener implements CsmTracker.CommitListener
{
   final BaseApplication application;

   CsmCommitListener(BaseApplication application)
   {
      this.application = application;
   }

   @Override
   public void onCommitFinished()
   {
      // The refresh waits until the commit has finished; contentSource must already exist.
      application.contentSource.refresh();
   }
}
