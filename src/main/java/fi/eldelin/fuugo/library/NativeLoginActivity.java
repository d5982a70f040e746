/*
 * Collects a username and password and posts them to the login URL carried by the LoginKey extra,
 * then reports the outcome to the calling activity. onCreate requires that key, disables the login
 * button and requests a session id from CsmClient. onSessionIdReceived stores that id and enables
 * the button, and onLoginClick sends it with the credentials. Success returns RESULT_OK, carrying
 * the round-trip data address back when one was given. Errors return RESULT_CANCELED with an Error
 * under the login error extra, and Back returns RESULT_CANCELED with no extras. The callback
 * methods are package-private, so listener classes in this package can call them.
 */
package fi.eldelin.fuugo.library;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.login.LoginKey;
import fi.eldelin.fuugo.utils.net.PostQuery;

public class NativeLoginActivity extends Activity
{
	Button loginButton;
	private EditText usernameField;
	private EditText passwordField;
	String sessionId;
	View loadingWheel;
	TextView errorView;

	/**
	 * Set from the intent in onCreate, then read by createUser and onLoginClick.
	 */
	protected LoginKey loginKey = null;

	// A session id has arrived, so logging in is possible from now on
	final void onSessionIdReceived(String sessionId)
	{
		final String log = "onSessionIdReceived() - " + sessionId;
		loginButton.setEnabled(true);
		this.sessionId = sessionId;
	}

	final void onMalformedResponse()
	{
		final Intent intent = new Intent();
		// This case uses error code 3008, while finishWithError uses 3009, so the caller can tell
		// the two failures apart by code.
		intent.putExtra("fi.eldelin.fuugo.library.LoginActivity.error.login", new Error("Malformed response from the server", 3008));
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	final void createUser(String sessionId)
	{
		final String log = "createUser() - session id: " + sessionId;
		final BaseApplication application = (BaseApplication) getApplication();
		// The session URL combines the login key, the session id and the application's front-end
		// parameters, and the user-creation result goes to NativeLoginUserListener.
		final String url = CsmClient.buildSessionUrl(loginKey, sessionId, application.getFrontEndParams());
		new CsmClient().createUser2(this, application.getKeyRing(), url, new NativeLoginUserListener(this));
	}

	// Hands the round trip data address back to the caller, if one was given
	final void finishWithSuccess()
	{
		final Intent intent = new Intent();
		if (getIntent().hasExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"))
		{
			intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip",
					(Parcelable) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"));
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final String log = "onCreate() - " + this;
		// A missing key stops the activity with an exception instead of returning a result to the
		// caller.
		if (getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.login.key") == null)
		{
			throw new IllegalArgumentException("Missing mandatory Intent param: fi.eldelin.fuugo.library.extras.id.login.key");
		}
		setContentView(R.layout.activity_native_login);
		loginButton = (Button) findViewById(R.id.native_login_loginButton);
		// Stays disabled until onSessionIdReceived enables it, so a login cannot be posted before
		// a session id exists.
		loginButton.setEnabled(false);
		usernameField = (EditText) findViewById(R.id.native_login_username);
		passwordField = (EditText) findViewById(R.id.native_login_password);
		loadingWheel = findViewById(R.id.loading_wheel);
		errorView = (TextView) findViewById(R.id.native_login_error);

		loginButton.setOnFocusChangeListener(new NativeLoginFocusListener(this));

		loginKey = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.login.key");

		final CsmClient client = new CsmClient();
		client.requestSessionId2(loginKey, new NativeLoginSessionListener(this));
	}

	final void hideKeyboard()
	{
		View currentFocus = getCurrentFocus();
		// With no focused view there is no window token, so there is nothing to hide.
		if (currentFocus != null)
		{
			InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onBackPressed()
	{
		// An empty result intent lets the caller treat Back as a cancel that carries no error
		// extra.
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	protected final void finishWithError(String title, String message, String details)
	{
		final Intent intent = new Intent();
		intent.putExtra("fi.eldelin.fuugo.library.LoginActivity.error.login", new Error(title, message, details, 3009));
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	protected final boolean isActivityAlive()
	{
		// isDestroyed exists only from API 17, so older devices check only isFinishing.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			return !isFinishing() && !isDestroyed();
		}
		else
		{
			return !isFinishing();
		}
	}

	public void onLoginClick(View view)
	{
		hideKeyboard();
		loadingWheel.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		// The spinner is shown and any earlier error is hidden before the request. Besides the
		// credentials, the form sends the session id, the device's ANDROID_ID, its model name as
		// the session name, the API version as text and json=true. The response is handled by
		// NativeLoginQueryListener.
		PostQuery query = new PostQuery(loginKey.getLoginUrl());
		query.addParam("username", usernameField.getText().toString());
		query.addParam("password", passwordField.getText().toString());
		query.addParam("session_id", sessionId);
		query.addParam("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		query.addParam("session_name", android.os.Build.MODEL);
		query.addParam("v", CsmClient.getApiVersion() + "");
		query.addParam("json", "true");

		query.send(new NativeLoginQueryListener(this));
	}

	/**
	 * The help button only hides the keyboard.
	 */
	public void onHelpClick(View view)
	{
		hideKeyboard();
	}

}
