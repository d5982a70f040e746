/*
 * Finishes LoginActivity once user creation has an outcome: success when the user is created, or
 * an error built from the error object.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;

final class LoginUserListener implements CsmClient.UserListener {
	
	final LoginActivity activity;

	LoginUserListener(final LoginActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onUserCreated() {
		activity.finishWithLoginSuccess();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onUserError(fi.eldelin.fuugo.utils.Error error) {
		// The title is fixed, while the message and details come from the error.
		activity.finishWithError("Failed to create user", error.getMessage(), error.getDetails());
	}

}
