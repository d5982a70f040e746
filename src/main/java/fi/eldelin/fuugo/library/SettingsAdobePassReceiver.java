/*
 * Broadcast receiver for the settings screen. On the mvpd.login action it clears the token held by
 * the application's AdobePass object. Other actions are ignored.
 */
package fi.eldelin.fuugo.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fi.eldelin.fuugo.adobepass.api.AdobePass;

final class SettingsAdobePassReceiver extends BroadcastReceiver {

	final SettingsActivity settingsActivity;

	SettingsAdobePassReceiver(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();

		final String message = "onReceive() - " + action;

		// Only this one action is handled, and the token is cleared each time it arrives.
		if (action.equals("fi.eldelin.fuugo.adobepass.api.action.mvpd.login")) {
			intent.getStringExtra("fi.eldelin.fuugo.adobepass.api.extras.id.mvpd.login.url");
			final AdobePass adobePass = settingsActivity.getBaseApplication().getAdobePass();
			adobePass.clearToken();
		}
	}
}
