/*
 * Holds a reference to the AuthActivity it was built for; it implements no callbacks of its own.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.social.AuthListener;

final class AuthActivityListener implements AuthListener {
	final AuthActivity activity;
	
	AuthActivityListener(AuthActivity activity){
        this.activity = activity;
	}
}
