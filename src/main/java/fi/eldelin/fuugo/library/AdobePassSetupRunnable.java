/*
 * When run, calls initialize() on the object held in the application's adobePass field, which is
 * read at run time rather than when the runnable is built.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.adobepass.api.AdobePass;

/**
 * Initializes the application's Adobe Pass instance.
 */

final class AdobePassSetupRunnable implements Runnable
{
   final BaseApplication application;

   AdobePassSetupRunnable(BaseApplication application)
   {
      this.application = application;
   }

   @Override
   public void run()
   {
      AdobePass adobe = application.adobePass;
      application.getApplicationContext();
      adobe.initialize();
   }
}
