/*
 * Ends NativeLoginActivity on the result of user creation: finishWithSuccess when the user is
 * created, otherwise finishWithError with a fixed title and the error's message and details.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;

final class NativeLoginUserListener implements CsmClient.UserListener {
	final NativeLoginActivity activity;

	NativeLoginUserListener(final NativeLoginActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onUserCreated() {
		activity.finishWithSuccess();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onUserError(fi.eldelin.fuugo.utils.Error error) {
		activity.finishWithError("Failed to create user", error.getMessage(), error.getDetails());
	}

}
