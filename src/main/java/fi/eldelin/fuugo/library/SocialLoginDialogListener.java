/*
 * Dialog listener for a social login prompt. Showing the dialog does nothing, and hiding it starts
 * provider authentication in the player activity for the SocialProvider given at construction.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.utils.social.SocialProvider;

final class SocialLoginDialogListener implements DialogListener {

	final PlayerActivity2 playerActivity;
	final SocialProvider socialProvider;
	
	SocialLoginDialogListener(final PlayerActivity2 playerActivity, final SocialProvider socialProvider) {
		super();
		this.playerActivity = playerActivity;
		this.socialProvider = socialProvider;
	}

	@Override
	public final void onShow() {
		// none
	}

	@Override
	public final void onHide() {
		playerActivity.showProviderAuth(socialProvider);
	}
}
