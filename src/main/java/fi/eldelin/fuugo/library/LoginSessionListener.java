package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;

/**
 * Session callbacks for the web login. Each result is dropped once the activity is no longer
 * usable.
 */
final class LoginSessionListener implements CsmClient.SessionListener {
	final LoginActivity activity;
	
	/**
	 * Constructs a session listener for this activity
	 * @param activity the owning activity
	 */
	LoginSessionListener(LoginActivity activity){
		this.activity = activity;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSessionIdReceived(String session) {
    	// Results that arrive after the activity has become unusable are discarded.
    	if(activity.isActivityUsable()){
    		activity.onSessionIdReceived(session);
    	}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSessionSuccess() {
    	if(activity.isActivityUsable()){
    		// Called when the session response holds no id.
    		activity.finishWithLoginError();
    	}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSessionError(fi.eldelin.fuugo.utils.Error error) {
    	if(activity.isActivityUsable()){
    		// The error message appears as the third argument, the detail text.
    		activity.finishWithError("Request failed!", "Unable to establish session.", error.getMessage());
    	}
	}
}
