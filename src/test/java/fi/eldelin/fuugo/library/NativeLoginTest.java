package fi.eldelin.fuugo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.login.KeyRing;

import host.AccountServer;
import host.ContentServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The native login as the app runs it (NativeLoginActivity, CsmClient, Account in the application's
 * KeyRing), against the account server's stand-in reached as the app's HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeLoginTest {
	private ContentServer server;
	private final KeyRing keyRing = ((BaseApplication) RuntimeEnvironment.getApplication()).getKeyRing();

	@Before
	public void start() throws Exception {
		server = ContentServer.start(new File("src/test/resources/content"));
		server.handle("account.example", new AccountServer(new File("stubs/accounts/accounts.txt")));
		server.useAsProxy();
		// a device has an id, which the login sends; Robolectric's settings leave it unset
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c41d07be815");
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private NativeLoginActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeLoginActivity.class)
				.putExtra("fi.eldelin.fuugo.library.extras.id.login.key", keyRing.getLoginKey());
		return Robolectric.buildActivity(NativeLoginActivity.class, intent).setup().get();
	}

	private NativeLoginActivity logIn(String user, String password) throws InterruptedException {
		NativeLoginActivity activity = open();
		waitFor(() -> activity.loginButton.isEnabled());
		((EditText) activity.findViewById(R.id.native_login_username)).setText(user);
		((EditText) activity.findViewById(R.id.native_login_password)).setText(password);
		activity.loginButton.performClick();
		return activity;
	}

	/** Runs the main looper, where the app's queries end, until done. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aListedAccountLogsIn() throws Exception {
		NativeLoginActivity activity = logIn("anna", "wonderland");
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(keyRing.getUserKey().isLoggedIn());
		assertEquals("anna", keyRing.getUserKey().getUserName());
		assertFalse(keyRing.getUserKey().getToken().isEmpty());
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		NativeLoginActivity activity = logIn("anna", "harbour-lights");
		waitFor(() -> activity.errorView.getVisibility() == View.VISIBLE);
		assertEquals("Wrong username or password", activity.errorView.getText().toString());
		assertFalse(activity.isFinishing());
		assertFalse(keyRing.getUserKey().isLoggedIn());
	}

	@Test
	public void aLoginThatCannotReachTheServerSaysSo() throws Exception {
		NativeLoginActivity activity = open();
		waitFor(() -> activity.loginButton.isEnabled());
		server.stop();
		server = null;
		((EditText) activity.findViewById(R.id.native_login_username)).setText("anna");
		((EditText) activity.findViewById(R.id.native_login_password)).setText("wonderland");
		activity.loginButton.performClick();
		waitFor(() -> activity.errorView.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.failed_no_connection), activity.errorView.getText().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aRefusedAccountKeepsNoToken() throws Exception {
		NativeLoginActivity activity = logIn("anna", "wonderland");
		waitFor(activity::isFinishing);
		assertFalse(keyRing.getUserKey().login(RuntimeEnvironment.getApplication(), "{\"error\":\"Unknown authentication id\"}"));
		assertEquals("", keyRing.getUserKey().getToken());
		assertFalse(keyRing.getUserKey().hasSubscription());
	}

	@Test
	public void anUnreachableAccountServerEndsInTheError() throws Exception {
		server.stop();
		server = null;
		NativeLoginActivity activity = open();
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		Error error = shadowOf(activity).getResultIntent().getParcelableExtra("fi.eldelin.fuugo.library.LoginActivity.error.login");
		assertEquals("Unable to establish session.", error.getMessage());
	}
}
