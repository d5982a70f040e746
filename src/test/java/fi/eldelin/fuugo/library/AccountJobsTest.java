package fi.eldelin.fuugo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import fi.eldelin.fuugo.utils.iab.IabHelper;
import fi.eldelin.fuugo.utils.login.KeyRing;

import host.AccountServer;
import host.ContentServer;
import host.Device;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account's jobs from the started app (src/test/resources/account): the pay wall's web login
 * on the account server's stand-in, the shop on the billing stand-in, the settings, a push message,
 * an advertisement's page and an application item.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final KeyRing keyRing = ((BaseApplication) app).getKeyRing();
	private ContentServer content;
	private Device device;

	@Before
	public void start() throws IOException {
		content = StartedApp.content("src/test/resources/account");
		content.handle("account.example", new AccountServer(new File("stubs/accounts/accounts.txt")));
		device = StartedApp.launch();
	}

	/** The app exits through its own exit, so that the next test starts it afresh. */
	@After
	public void stop() {
		StartedApp.exit(device, content);
	}

	private void step(Runnable action) {
		action.run();
		device.settle();
	}

	private void logIn(String user, String password) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("username", user);
		fields.put("password", password);
		step(() -> device.submit(fields));
	}

	/** The live channel's pay wall: the account server's login form, signed in as anna. */
	private void signIn() {
		step(() -> device.scroll("Test channel"));
		step(() -> device.tap("Test channel"));
		assertEquals(LoginActivity.class, device.front().getClass());
		logIn("anna", "wonderland");
	}

	@Test
	public void theLiveChannelsPayWallSignsInOnItsWebFormAndStopsAtTheSubscription() {
		step(() -> device.scroll("Test channel"));
		step(() -> device.tap("Test channel"));
		assertEquals(LoginActivity.class, device.front().getClass());
		assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Username [username]", "Password [password]")));

		logIn("anna", "harbour-lights");
		assertTrue(device.texts().toString(), device.texts().contains("Wrong username or password"));
		assertFalse(keyRing.getUserKey().isLoggedIn());

		logIn("anna", "wonderland");
		assertEquals(PlayerActivity.class, device.front().getClass());
		assertEquals("anna", keyRing.getUserKey().getUserName());
		assertTrue(device.texts().toString(), device.texts().containsAll(List.of("No valid subscription", "Next")));
	}

	@Test
	public void theShopSellsTheSubscriptionUnpaidAndTheServerRefusesAPurchaseToBeConfirmed() {
		signIn();
		step(() -> device.tap("Next"));
		assertEquals(ShopActivity.class, device.front().getClass());
		assertTrue(device.texts().toString(), device.texts().contains("premium.monthly"));

		step(() -> device.tap("Buy now"));
		assertEquals(ShopActivity.class, device.front().getClass());
		assertFalse(device.texts().toString(), device.texts().contains("Purchase failed"));

		IabHelper.setPurchase("premium.monthly", "order-17");
		step(() -> device.tap("Buy now"));
		assertTrue(device.texts().toString(), device.texts().contains("Purchase failed"));
		assertTrue(device.texts().toString(), device.texts().contains("Order order-17 of premium.monthly is not confirmed: anna has no subscription"));
		// no active subscription gives the stream a key
		assertEquals("", ((BaseApplication) app).getStreamKey().getStreamKey("premium"));
	}

	@Test
	public void settingsOpenTheShopLogOutAndListTheLibraries() {
		signIn();
		step(() -> device.front().finish());
		step(() -> device.menu("Settings"));
		assertTrue(device.texts().toString(), device.texts().contains("Logged in as anna"));

		step(() -> device.tap("Shop"));
		assertEquals(ShopActivity.class, device.front().getClass());
		assertTrue(device.texts().toString(), device.texts().contains("premium.monthly"));
		step(() -> device.back());

		step(() -> device.tap("Log out"));
		assertEquals(SettingsActivity.class, device.front().getClass());
		assertFalse(keyRing.getUserKey().isLoggedIn());
		assertFalse(keyRing.getUserKey().hasSubscription());
		assertFalse(device.texts().toString(), device.texts().contains("Logged in as anna"));

		step(() -> device.scroll("Build"));
		step(() -> device.tap("Build"));
		assertTrue(device.texts().toString(), device.texts().stream().anyMatch(text -> text.contains("Fuugo uses: \tlibaxel.so")));
	}

	@Test
	public void aPushMessageShowsAsANotificationThatOpensTheApp() {
		step(() -> device.push(Map.of("title", "Tonight", "message", "The derby starts at eight")));

		Notification notification = app.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
		assertEquals("Tonight", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("The derby starts at eight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(SplashActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void anAdvertisementOpensItsPageAndAnApplicationItsMarketPageOrItself() {
		step(() -> device.scroll("Test offer"));
		step(() -> device.tap("Test offer"));
		// a tap that finds the gallery without the focus only focuses it, and the user taps again
		if (device.front() instanceof HomeActivity)
			step(() -> device.tap("Test offer"));
		assertEquals(SimpleWebViewActivity.class, device.front().getClass());
		assertEquals(List.of("Two films for one this week."), device.texts());
		step(() -> device.back());

		step(() -> device.scroll("Test radio"));
		step(() -> device.tap("Test radio"));
		assertEquals("market://details?id=org.example.testradio", device.outside.get(0).getDataString());

		ComponentName radio = new ComponentName("org.example.testradio", "org.example.testradio.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(radio);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(radio, launcher);
		step(() -> device.tap("Test radio"));
		assertEquals(radio, device.outside.get(1).getComponent());
	}
}
