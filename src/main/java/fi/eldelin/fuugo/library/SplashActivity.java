/*
 * Shows a splash screen with a fading message while the application authorizes and starts its
 * content source, then opens the home screen once content and startup are both ready. onCreate
 * either hands authorization to the application's authorizator or starts the content source
 * directly, then starts the fade animation on the message box. BaseActivity's step callbacks drive
 * the rest: messages, the login screen, the fanfare and error dialogs. The contentLoaded and
 * loadFailed flags are shared by markContentLoaded and onReady2, so whichever of the two runs last
 * can call onDataReady, and any recorded failure blocks it. A progress broadcast receiver is
 * registered in onResume and unregistered on pause or when the no-internet dialog appears.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import fi.eldelin.fuugo.library.ui.dialog.ErrorDialog;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;
import fi.eldelin.fuugo.library.ui.tools.ErrorTranslator;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.utils.FileUtils;
import fi.eldelin.fuugo.utils.audio.AudioPlayer;
import fi.eldelin.fuugo.utils.login.KeyRing.AuthNMethod;

import java.util.Vector;

@SuppressLint("Registered")
public class SplashActivity extends BaseActivity {

	/**
	 * Set by markContentLoaded and read by onReady2, so the second of the two events can trigger
	 * onDataReady.
	 */
	boolean contentLoaded = false;
	/**
	 * Created during construction, so it posts to the thread that builds the activity; onStartStep
	 * drops everything still pending on it.
	 */
	private Handler handler = new Handler();
	private SplashProgressReceiver progressReceiver;
	TextView messageBox = null;
	/**
	 * Set by every failure path; both markContentLoaded and onReady2 check it before opening the
	 * home screen.
	 */
	boolean loadFailed = false;
	private AudioPlayer fanfarePlayer = null;
	/**
	 * Set once a login result has been handled, so onStartStep does not launch the login screen
	 * again.
	 */
	private boolean intentReceived = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String message = "onCreate() - " + this;

		// Only created here; it is registered in onResume.
		progressReceiver = new SplashProgressReceiver(this);

		setContentView(R.layout.activity_splash);

		messageBox = (TextView) findViewById(R.id.splash_message_box);

		// Startup begins before the layout animation starts.
		supportsLive();

		Animation fadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in);

		// Each listener is handed the opposite animation.
		fadeOutAnimation.setAnimationListener(new FadeOutListener(this,
				fadeInAnimation));
		fadeInAnimation.setAnimationListener(new FadeInListener(this,
				fadeOutAnimation));

		messageBox.startAnimation(fadeOutAnimation);
	}

	/**
	 * With an authorizator, startup waits for SplashAuthorizatorListener; without one, the content
	 * source starts at once.
	 */
	final void supportsLive() {
		BaseApplication application = (BaseApplication) getApplication();
		if (application.hasAuthorizator()) {
			application.getAuthorizator().authorize(this,
					new SplashAuthorizatorListener(this));
		} else {
			((BaseApplication) getApplication()).startContentSource();
		}
	}

	protected final void restartContentSource() {
		((BaseApplication) getApplication()).startContentSource();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver only gets progress broadcasts between onResume and onPause.
		IntentFilter intentFilter = new IntentFilter(
				"fi.eldelin.fuugo.library.app.msg.progress");
		this.registerReceiver(progressReceiver, intentFilter);
	}

	@Override
	protected final void retryStartup() {
		super.retryStartup();
		playFanfare();
	}

	@Override
	protected final void handleLoginResult(Intent intent) {
		super.handleLoginResult(intent);
		intentReceived = true;
	}

	/**
	 * Both paths end in a callback: SplashAudioListener after the asset plays, or SplashRunnable
	 * after a 2000 ms delay when audio/fanfare.mp3 is absent.
	 */
	private void playFanfare() {

		if (FileUtils.assetExists(this, "audio/fanfare.mp3")) {
			fanfarePlayer = new AudioPlayer(this, "audio/fanfare.mp3");
			fanfarePlayer.play(new SplashAudioListener(this));
		} else {
			/* wait 2 sec */
			handler.postDelayed(new SplashRunnable(this), 2 * 1000);
		}
	}

	/* shows the data once both the splash and the content are ready */

	void markContentLoaded() {
		// The flag is set before the check so that a later onReady2 can still find it when the
		// application is not fully started yet.
		contentLoaded = true;
		if (((BaseApplication) getApplication()).isFullyStarted() && !loadFailed) {
			onDataReady();
		}
	}

	/**
	 * clearAnimation can report the running animation as ended, so the listener is removed first
	 * to keep the fade listeners from reacting.
	 */
	final void stopMessageAnimation() {
		Animation anim = messageBox.getAnimation();
		if (anim != null) {
			anim.setAnimationListener(null);
		}
		messageBox.clearAnimation();
	}

	@Override
	protected final void setupIfNecessary() {
	}

	@Override
	protected final void onDetachStep() {

		((BaseApplication) getApplication()).startUpdateIfReady();		
	}

	@Override
	protected final void showNoInternetError() {

		// Progress updates stop while the dialog is shown.
		unregisterProgressReceiver();

		// The tag lookup keeps repeated calls from stacking a second dialog.
		if (getSupportFragmentManager().findFragmentByTag(
				"fi.eldelin.fuugo.library.tag.simple.dialog") == null) {

			SimpleDialog dialog = new SimpleDialog.Builder()
					.setHeader(getString(R.string.network_error))
					.setBody(getString(R.string.no_internet_connection))
					.enableRejectButton()
					.setAcceptButtonText(getString(R.string.button_settings))
					.setRejectButtonText(getString(R.string.messages_exit))
					.setLarge().build();

			// Not cancelable, so the user has to choose settings or exit.
			dialog.setCancelable(false);
			dialog.setListener(new WifiSettingsDialogListener(this, dialog));
			dialog.show(getSupportFragmentManager(),
					"fi.eldelin.fuugo.library.tag.simple.dialog");
		}
	}

	@Override
	public void onPause() {

		unregisterProgressReceiver();
		super.onPause();
	}

	/**
	 * Back is ignored while the splash is showing.
	 */
	@Override
	public void onBackPressed() {

		/* disable */
	}

	@Override
	protected final void onReady2() {
		if (!loadFailed) {
			if (contentLoaded) {
				onDataReady();
			}
		}
	}

	@Override
	protected final void onContentSourceFailedToStart(fi.eldelin.fuugo.utils.Error error) {

		// The flag is set before the message is hidden, so no later ready event opens the home
		// screen.
		loadFailed = true;
		hideMessage();
		showFatalError(error);
	}		

	@Override
	protected final void onSetupStep() {

		showMessageResource(R.string.failed_to_load_data);
	}

	@Override
	protected final void onReadyStep() {

		// LOGINWALL gets no fanfare here; onResumeStep plays it for LOGINWALL and PAYWALL.
		if (((BaseApplication) getApplication()).getKeyRing().getAuthMethod() != AuthNMethod.LOGINWALL) {

			playFanfare();
		}
	}

	@Override
	protected final void onVideoFrontEndFailedToStart(
			fi.eldelin.fuugo.utils.Error error) {
		
		loadFailed = true;
		hideMessage();
		showFatalError(error);						
	}

	@Override
	protected final void onStartStep() {
		
		messageBox.setText("");
		// Cancels a SplashRunnable still waiting from playFanfare's fallback delay.
		handler.removeCallbacksAndMessages(null);				
		if (!intentReceived) {
			
			Intent intent;
			
			// The static flag picks the native or the web login screen; both receive the key
			// ring's login key.
			if (BaseApplication.useNativeLogin) {
				
				intent = new Intent(this, NativeLoginActivity.class);				
			} else {
				
				intent = new Intent(this, LoginActivity.class);
			} 

			intent.putExtra("fi.eldelin.fuugo.library.extras.id.login.key",
					((BaseApplication) getApplication()).getKeyRing()
							.getLoginKey());
			startActivityForResult(intent, 22);
		}
	}

	@Override
	protected final void onErrorStep(fi.eldelin.fuugo.utils.Error error) {
		
		super.onErrorStep(error);
		showErrorMessage(error);
	}

	private void showErrorMessage(fi.eldelin.fuugo.utils.Error error) {

		messageBox.setText("");
		// Blocks onDataReady.
		loadFailed = true;

		hideMessage();
		showFatalError(error);
	}

	@Override
	protected final void onResumeStep() {
		
		// Appends the OK text to the current message, e.g. "Loading" becomes "Loading OK" followed
		// by a newline.
		messageBox.append(" "
				+ getResources().getString(R.string.button_ok));
		messageBox.append("\n");

		AuthNMethod authNMethod = ((BaseApplication) getApplication())
				.getKeyRing().getAuthMethod();

		if (authNMethod == AuthNMethod.LOGINWALL
				|| authNMethod == AuthNMethod.PAYWALL) {

			playFanfare();
		}
	}

	/**
	 * Without home-screen errors it goes straight to loadData; otherwise each error is translated
	 * for display and SplashErrorDialogListener decides what happens after the dialog.
	 */
	final void onDataReady() {

		if (isFinishing()) {
			return;
		}

		if (!((BaseApplication) getApplication()).getHomeScreen().hasErrors()) {

			loadData();

		} else {

			Vector<fi.eldelin.fuugo.utils.Error> errors = ((BaseApplication) getApplication())
					.getHomeScreen().getErrors();

			Vector<fi.eldelin.fuugo.utils.Error> faceErrors = new Vector<fi.eldelin.fuugo.utils.Error>();
			for (fi.eldelin.fuugo.utils.Error error : errors) {
				faceErrors.add(ErrorTranslator.translate(this, error));
			}

			ErrorDialog dialog = ErrorDialog.newInstanceWithErrors("WARNING!",
					"Unable to load all pages!", faceErrors);
			dialog.setCancelable(false);
			dialog.setListener(new SplashErrorDialogListener(this, dialog));

			dialog.show(getSupportFragmentManager(),
					"fi.eldelin.fuugo.library.tag.error.dialog");
		}
	}

	final void loadData() {

		try {

			((BaseApplication) getApplication()).launchHomeScreen(this);
		} catch (ContentSourceException cse) {

			cse.printStackTrace();
			// A ContentSourceException from launchHomeScreen becomes a fatal error with code 3031.
			showFatalError(new fi.eldelin.fuugo.utils.Error(getResources()
					.getString(R.string.failed_to_load_data), 3031));
		}
	}

	private void hideMessage() {
		stopMessageAnimation();
		messageBox.setVisibility(View.INVISIBLE);
	}

	@Override
	protected final void onFatalErrorStep(fi.eldelin.fuugo.utils.Error error) {
		showErrorMessage(error);
	}
	
	/**
	 * unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
	 * swallowing it lets onPause and showNoInternetError both call this.
	 */
	private void unregisterProgressReceiver() {
		
		try {
			unregisterReceiver(progressReceiver);
		} catch (IllegalArgumentException e) {
			// do nothing
		}
	}		
}
