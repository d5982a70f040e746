/*
 * Background task that obtains a push registration id, reports it through CsmClient, saves it with
 * the current app version code, and hands the id back to its GcmInstaller. Preferences are written
 * only after both calls return. An IOException therefore leaves the stored values untouched and
 * sets the installer's registrationId to null.
 */
package fi.eldelin.fuugo.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;

final class GcmRegistrationTask extends AsyncTask<Void,Void,String> {

  final GcmInstaller installer;

  GcmRegistrationTask( final GcmInstaller installer ){

    this.installer = installer;
  }

  @Override
  protected String doInBackground( final Void ... params ) {

    return registerInBackground();
  }

  /**
   * Runs on the main thread after the background work; result is null when registration failed.
   */
  @Override
  protected void onPostExecute(String result) {

    // update registration identifier
    installer.registrationId = result;
  }

  private String registerInBackground(){

    String regId = null;

    try {

      regId = installer.gcm.register( installer.senderId );

      new CsmClient().registerPushDevice( installer.context, installer.loginKey, regId );

      // persist the regID - no need to register again.
      final SharedPreferences prefs = installer.context.getSharedPreferences( "gcm_prefs", Context.MODE_PRIVATE );

      final int appVersion = GcmInstaller.getAppVersion( installer.context );

      final SharedPreferences.Editor editor = prefs.edit();

      editor.putString( "registration_id", regId );
      editor.putInt( "appVersion", appVersion );
      // Stores the id together with the version code it was obtained under, which lets
      // GcmInstaller.install detect an app update and register again.
      editor.commit();

    } catch( IOException ex ){

      regId = null;
    }

    return regId;
  }

}
