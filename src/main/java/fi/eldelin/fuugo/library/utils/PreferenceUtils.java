/*
 * Keeps homescreen choices in the app's default SharedPreferences: the initial url and id, the
 * active url and id, and the sets of all known urls and ids. The initial values sit in static
 * fields shared across the process and act as fallbacks when no active value is stored. Each
 * stored set in turn defaults to a single element, the active value. String sets are stored
 * natively from API 11 on and as a ";"-joined string below it, through one pair of helpers so
 * reads and writes agree. Every write is committed synchronously with commit().
 */
package fi.eldelin.fuugo.library.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Stores homescreen choices in the default SharedPreferences. setInitialHomescreenUrl and
 * setInitialHomescreenId must run first, or most readers throw IllegalStateException.
 */
public class PreferenceUtils {

  /**
   * Null until the setters run; readers that need them throw IllegalStateException instead of
   * falling back. Being static, one call at startup serves every later caller.
   */
  private static String initialHomescreenUrl = null;
  private static String initialHomescreenId = null;

//--------------------------------------------------------------------------------------------------

  public static void setInitialHomescreenUrl( final String url ){
    initialHomescreenUrl = url;
  }

//--------------------------------------------------------------------------------------------------

  public static void setInitialHomescreenId( final String initialId ){
    initialHomescreenId = initialId;
  }

//--------------------------------------------------------------------------------------------------

  public static boolean updateInitialHomescreen( final Context context ) {

    if( initialHomescreenUrl==null ){
      throw new IllegalStateException( "you must call setInitialHomescreenUrl() first!" );
    }

    if( initialHomescreenId==null ){
      throw new IllegalStateException( "you must call setInitialHomescreenId() first!" );
    }

    boolean updated = false;

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );

    // Default for keys never written: on a first run both comparisons below run against it, so any
    // non-empty url or id reports a change.
    final String defaultX = "";

    // fetch old url and id values (MAY NOT EXIST!)
    final String previousUrl   = preferences.getString( "settings.homescreen.initial.url", defaultX );
    final String previousId    = preferences.getString( "settings.homescreen.initial.id", defaultX );

    // update build settings with current values
    final SharedPreferences.Editor editor = preferences.edit();

    // The old values were read above, before this write, so the comparisons below still see them;
    // a second call with unchanged values returns false.
    editor.putString( "settings.homescreen.initial.url", initialHomescreenUrl );
    editor.putString( "settings.homescreen.initial.id", initialHomescreenId );
    editor.commit();

    // compareTo yields 0 only for equal strings, so either value differing makes the method return
    // true; for example stored url "u1" and id "h1" against current "u2" and "h1" gives true.
    if( previousUrl.compareTo( initialHomescreenUrl ) != 0 ){

      // initial url changed
      updated = true;
    }

    if( previousId.compareTo( initialHomescreenId ) != 0 ){

      // initial id changed
      updated = true;
    }

    return updated;
  }

//--------------------------------------------------------------------------------------------------

  public static void clearActiveHomescreen( final Context context ){

    // With these keys gone, getActiveHomescreenUrl and getActiveHomescreenId fall back to the
    // initial values.
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
    final SharedPreferences.Editor editor  = preferences.edit();

    editor.remove( "settings.homescreen.active.url" );
    editor.remove( "settings.homescreen.active.id" );
    editor.commit();
  }

  public static void addHomescreenUrl( final Context context, final String newUrl ){

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
    // Works on a fresh copy rather than on the set returned by getStringSet, which may be the
    // preferences' own instance.
    final Set<String> existingScreenUrls = new HashSet<String>();

    // When nothing is stored yet, this brings in the active url as the default, so with active "A"
    // adding "B" stores {A, B}; adding an existing url changes nothing, since it is a set.
    existingScreenUrls.addAll( getHomescreenUrls( context ) );
    existingScreenUrls.add( newUrl );

    putStringSet( preferences, "settings.homescreen.url.all", existingScreenUrls );
  }

  @SuppressWarnings("unused")
  public static String getActiveHomescreenUrl( final Context context ) {

    // Reading needs the initial url as the fallback for a missing active url; addHomescreenUrl,
    // getHomescreenUrls and getHomescreenUrlList throw this same exception through this call.
    if( initialHomescreenUrl == null ){
      throw new IllegalStateException( "you must call setInitialHomescreenUrl() first!");
    }

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );

    final String url = preferences.getString( "settings.homescreen.active.url",
                                              /* default: */ initialHomescreenUrl );

    return url;
  }

  public static void setActiveHomescreenUrl( final Context context, final String url ){

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context  );
    final SharedPreferences.Editor editor  = preferences.edit();

    // Does not add the url to the stored url set; addHomescreenUrl does that separately.
    editor.putString( "settings.homescreen.active.url", url );
    editor.commit();
  }

  public static Set<String> getHomescreenUrls( final Context context ){

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
    final HashSet<String> defaultUrls = new HashSet<String>();

    // The default set holds only the active url, which itself falls back to the initial url, so on
    // a fresh install this returns one url.
    defaultUrls.add( getActiveHomescreenUrl( context ) );

    final Set<String> screenUrls = getStringSet( preferences, "settings.homescreen.url.all", defaultUrls );

    return screenUrls;
  }

  @SuppressWarnings("unused")
  public static Vector<String> getHomescreenUrlList( final Context context ){
    // Order follows the set's iterator, which for a HashSet is not insertion order.
    return toVector( getHomescreenUrls( context ) );
  }

//--------------------------------------------------------------------------------------------------

  @SuppressWarnings("unused")
  public static void addHomescreenId( final Context context, final String newId ){

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );

    final Set<String> existingScreenIds = new HashSet<String>();

    // Same pattern as addHomescreenUrl: copy the current ids, falling back to the active id, then
    // add and store the whole set.
    existingScreenIds.addAll( getHomescreenIds( context ) );
    existingScreenIds.add( newId );

    putStringSet( preferences, "settings.homescreen.id.all", existingScreenIds );
  }

  public static Set<String> getHomescreenIds( final Context context ){

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );

    final HashSet<String> defaultIds = new HashSet<String>();
    // Throws IllegalStateException when the initial id has not been set, even if ids are already
    // stored, because the default is built before the stored set is read.
    defaultIds.add( getActiveHomescreenId( context ) );

    final Set<String> screenIds = getStringSet( preferences, "settings.homescreen.id.all", defaultIds );

    return screenIds;
  }

  @SuppressWarnings("unused")
  public static Vector<String> getHomescreenIdList( final Context context ){
    return toVector( getHomescreenIds( context ) );
  }

//--------------------------------------------------------------------------------------------------

  public static void setActiveHomescreenId( final Context context, final String id ){

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context  );
    final SharedPreferences.Editor editor  = preferences.edit();

    editor.putString( "settings.homescreen.active.id", id );
    editor.commit();
  }

  @SuppressWarnings("unused")
  public static String getActiveHomescreenId( final Context context ) {
    // The initial id is required because it is the fallback for a missing active id.
    if( initialHomescreenId == null ){
      throw new IllegalStateException( "you must call setInitialHomescreenId() first!");
    }

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
    final String id = preferences.getString( "settings.homescreen.active.id",
                                              /* default: */ initialHomescreenId  );
    return id;
  }

//--------------------------------------------------------------------------------------------------

  private static Vector <String> toVector( final Set<String> values ){

    // Copies in the iteration order of the given set.
    final Vector<String> vector = new Vector<String>();

    for( final String entry : values ) {

      vector.add( entry );
    }

    return vector;
  }


  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static void putStringSet( final SharedPreferences preferences, final String key, final Set<String> values ) {

    final SharedPreferences.Editor editor = preferences.edit();

    // Both branches write under the same key, so only getStringSet below can decode either stored
    // form.
    if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {

      editor.putStringSet( key, values );

    } else {

      // older platforms: store the set as a ";"-separated string
      editor.putString( key, join( values, ";" ) );
    }

    editor.commit();
  }

  private static String join( final Set<String> values, final String separator ){

    final Iterator<String> iterator = values.iterator();
    final StringBuffer sb = new StringBuffer();

    // The separator follows every value, including the last, so {"a","b"} can give "a;b;"; values
    // must not contain ";" on older platforms or they split apart when read back.
    while( iterator.hasNext() ){

      sb.append( iterator.next() );
      sb.append( separator );
    }

    final String str = sb.toString();

    return str;
  }

  @TargetApi( 11 )
  private static Set<String> getStringSet( final SharedPreferences preferences, final String key, final Set<String> def ){

    final Set<String> screenUrls;

    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

      screenUrls = preferences.getStringSet( key, def );

    } else {

      // The default set is joined into the same string form so one split path handles stored and
      // default values alike; split drops trailing empty pieces, so "a;b;" yields {"a","b"}.
      final String values = preferences.getString( key, join( def, ";" ) );
      final HashSet<String> urls = new HashSet<String>();
      final String[] urlArray = values.split( ";" );

      for( int a=0; a<urlArray.length; ++a ){

        urls.add( urlArray[ a ] );
      }

      screenUrls = urls;
    }

    return screenUrls;
  }

//--------------------------------------------------------------------------------------------------

  // prevent instantiation
  private PreferenceUtils(){
  }

}
