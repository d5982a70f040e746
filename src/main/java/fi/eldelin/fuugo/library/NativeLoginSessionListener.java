package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;

/**
 * Session callbacks for the native login. Each one is dropped once the activity is no longer
 * alive.
 */
final class NativeLoginSessionListener implements CsmClient.SessionListener {
	final NativeLoginActivity activity;
	
	/**
	 * Constructs a session listener for this activity
	 * @param activity the owning activity
	 */
	NativeLoginSessionListener(NativeLoginActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSessionIdReceived(String session) {
    	// Results that arrive after the activity has died are discarded.
    	if(activity.isActivityAlive()){
    		activity.onSessionIdReceived(session);
    	}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSessionSuccess() {
    	if(activity.isActivityAlive()){
    		// Called when the session response holds no id.
    		activity.onMalformedResponse();
    	}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSessionError(fi.eldelin.fuugo.utils.Error error) {
    	if(activity.isActivityAlive()){
    		// The error message appears as the third argument, the detail text.
    		activity.finishWithError("Request failed!", "Unable to establish session.", error.getMessage());
    	}
	}
}
