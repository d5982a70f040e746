/*
 * Sets up push-message registration. It first confirms that Google Play services are present. It
 * then reuses a registration id kept in private preferences unless the app version code has
 * changed since the id was saved, and otherwise starts a GcmRegistrationTask. That task reads this
 * object's package-visible fields (gcm, senderId, context, loginKey) and writes registrationId
 * back, so install must assign them before the task starts.
 */
package fi.eldelin.fuugo.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import fi.eldelin.fuugo.utils.login.LoginKey;

public class GcmInstaller {

  /**
   * Assigned only inside the Play-services branch of install, the same branch that starts the
   * registration task that uses it.
   */
  GoogleCloudMessaging gcm;
  String registrationId;
  String senderId;
  Context context;
  LoginKey loginKey;

//--------------------------------------------------------------------------------------------------

  public final void install( Activity act, String senderId, LoginKey loginKey ){

    this.senderId  = senderId;
    this.context   = act;
    this.loginKey  = loginKey;

    // check if google play services is available
    if( checkPlayServices( act ) ) {

      // fetch gcm object instance
      gcm = GoogleCloudMessaging.getInstance( act );

      // fetch registration id or empty if none
      final Context ctx = act.getApplicationContext();

      String regid = "";
      final SharedPreferences prefs = ctx.getSharedPreferences( "gcm_prefs", Context.MODE_PRIVATE );
      regid = prefs.getString( "registration_id", "" );

      if( !regid.isEmpty() ){

        // A missing stored version reads as Integer.MIN_VALUE; whenever the stored and current
        // version codes differ, the saved id is dropped and registration runs again.
        final int lastVersion = prefs.getInt( "appVersion", Integer.MIN_VALUE );
        final int newVersion  = getAppVersion( ctx );

        if( lastVersion != newVersion ){

          regid = "";
        }
      }

      // store regId here
      registrationId = regid;

      if( registrationId.isEmpty() ){

        // Runs off the main thread; registrationId stays empty until onPostExecute replaces it
        // with the new id, or with null if registration failed.
        new GcmRegistrationTask( this ).execute( (Void) null, (Void) null, (Void) null );
      }
    }
  }

  public static boolean checkPlayServices( final Activity activity ){

    boolean present = true;

    // Only SUCCESS returns true; a user-recoverable failure also shows the Play services error
    // dialog on the given activity before returning false.
    final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( activity );

    if( resultCode != ConnectionResult.SUCCESS ){

      if( GooglePlayServicesUtil.isUserRecoverableError( resultCode ) ){

        GooglePlayServicesUtil.getErrorDialog( resultCode, activity, 9000 ).show();

      }

      present = false;
    }

    return present;
  }

  /**
   * Any exception from the package lookup is rethrown as an unchecked RuntimeException carrying
   * its text, so callers get either the versionCode or an exception.
   */
  static int getAppVersion( final Context context ) {

    try {
      final PackageInfo packageInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );

      return packageInfo.versionCode;
    }

    catch( Exception e ){

      throw new RuntimeException( "Could not get package name: " + e );
    }
  }

}
