package fi.eldelin.fuugo.utils.auth;

import android.app.Activity;

/**
 * Identifies the user and activates the app before the content starts, reporting to the
 * listener. The application holds one only where a portal sets it.
 */
public interface Authorizator {

	void authorize(Activity activity, AuthorizatorListener listener);
}
