package fi.eldelin.fuugo.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import fi.eldelin.fuugo.utils.Error;

/**
 * Helper to receive android system and application broadcasts.
 */
final class BaseActivityReceiver extends BroadcastReceiver {
	
	final BaseActivity activity;
	
	/**
	 * Creates a new broadcast receiver for the activity.
	 * @param activity provided activity to receive events for
	 */
	BaseActivityReceiver(final BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// An intent without an action makes every equals() call below throw, so only intents that
		// carry an action may reach this receiver.
		final String action = intent.getAction();

		final String message = "onReceive() - " + action + ", " + this.activity;

		if (action.equals(Intent.ACTION_SCREEN_OFF)) {
			// The debug log flag is static, so the screen state switches it for every
			// BaseActivity; the step below runs only after this activity has started.
			BaseActivity.debugLogEnabled = false;
			
			if ( activity.started ) {
				BaseActivity.onCreateStep();
			}
		} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
			BaseActivity.debugLogEnabled = true;
			
			if ( activity.started ) {
				BaseActivity.onDestroyStep();
			}
		} else if (action.equals(Intent.ACTION_BATTERY_LOW)) {
			// Unlike the screen events, this step runs whether or not the activity has started.
			BaseActivity.onAttachStep();
		} else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			/*** Connectivity change. ***/
			if (activity.getApp().isNetworkAvailable()) {
				// With the network up, a connectivity change continues with the detach step; with
				// it down, the no-internet error is shown instead.
				activity.onDetachStep();
			} else {
				activity.showNoInternetError();
			}
		} else if (action.equals("fi.eldelin.fuugo.library.app.event.ready")) {
			/*** Application internal init is ready. ***/
			activity.onReady2();
		} else if (action.equals("fi.eldelin.fuugo.library.app.error.contentsource.failed.to.start")) {
			/*** Content source failed to start. ***/
			final Bundle bundle = intent.getExtras();
			// getExtras() returns null for an intent without extras, which would throw here; a
			// missing key gives a null error.
			final Error error = bundle.getParcelable("fi.eldelin.fuugo.extras.id.startup.error");
			
			activity.onContentSourceFailedToStart(error);
		} else if (action.equals("fi.eldelin.fuugo.library.app.event.video.frontends.started")) {
			/*** Video frontends started. ***/
			activity.onReadyStep();
		} else if (action.equals("fi.eldelin.fuugo.library.app.error.video.frontend.failed.to.start")) {
			/*** Video frontend failed to start. ***/
			final Bundle bundle = intent.getExtras();
			final Error error = bundle.getParcelable("fi.eldelin.fuugo.extras.id.startup.error");
			
			activity.onVideoFrontEndFailedToStart(error);
		} else if (action.equals("fi.eldelin.fuugo.library.app.error.failed.to.load.homescreen")) {
			/*** Homescreen failed to load. The delivered error is not passed on. ***/
			final Bundle bundle = intent.getExtras();
			final Error error = bundle.getParcelable("fi.eldelin.fuugo.extras.id.startup.error");
			
			activity.onSetupStep();
		} else if (action.equals("fi.eldelin.fuugo.library.app.event.setup.user.not.registered")) {
			/*** User is not registered. ***/
			activity.onStartStep();
		} else if (action.equals("fi.eldelin.fuugo.library.app.error.setup.user.authentication.failed")) {
			/*** Error authenticating user. ***/
			final Bundle bundle = intent.getExtras();
			final Error error = bundle.getParcelable("fi.eldelin.fuugo.extras.id.startup.error");
			
			activity.onErrorStep(error);
		} else if (action.equals("fi.eldelin.fuugo.library.app.event.setup.user.authenticated")) {
			/*** User is authenticated successfully. ***/
			activity.onResumeStep();
		} else if (action.equals("fi.eldelin.fuugo.library.app.event.trial.check.required")) {
			activity.onPauseStep();
		} else if (action.equals("fi.eldelin.fuugo.library.app.event.authorization.update.required")) {
			activity.onStopStep();
		} else if (action.equals("fi.eldelin.fuugo.adobepass.api.error.setup.failed.to.identify.requestor")) {
			/*** Adobe Pass setup failed to identify the requestor. ***/
			final Bundle bundle = intent.getExtras();
			final Error error = bundle.getParcelable("fi.eldelin.fuugo.extras.id.startup.error");
			
			activity.onFatalErrorStep(error);
		} else if (action.equals("fi.eldelin.fuugo.adobepass.api.event.startup.completed")) {
			activity.retryStartup();
		} else if (action.equals("fi.eldelin.fuugo.adobepass.api.event.select.mvpd")) {
			// getBundleExtra returns null when the extra is absent, and that null is passed on as is.
			final Bundle bundleExtras = intent.getBundleExtra("fi.eldelin.fuugo.adobepass.api.extras.id.mvpds");
			activity.continueAdobePass(bundleExtras);
		} else if (action.equals("fi.eldelin.fuugo.adobepass.api.event.authn.required")) {
			activity.showAuthorizationRequiredDialog();
		} else if (action.equals("fi.eldelin.fuugo.adobepass.api.event.authn.completed")) {
			activity.verifyAuthorization();
		}
	}
}
