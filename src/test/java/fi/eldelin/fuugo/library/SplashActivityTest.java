package fi.eldelin.fuugo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import host.ContentServer;
import host.Device;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash as the manifest's application starts it, with the content of the test's own
 * content server (src/test/resources/content) at BigSkyApplication's home screen URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private ContentServer content;
	private Device device;

	/** The app from its launcher, installed by the host and with its content on the server. */
	private void start(String root) throws IOException {
		content = StartedApp.content(root);
		device = StartedApp.launch();
	}

	/**
	 * The app exits as its own exit does (the content source stops, the front end resets, the
	 * stream service and its native client end), so the next test starts it afresh.
	 */
	@After
	public void stop() {
		StartedApp.exit(device, content);
	}

	@Test
	public void firstPageShowsTheSectionsAndItemsOfTheHomeScreen() throws IOException {
		start("src/test/resources/content");

		assertEquals(HomeActivity.class, device.front().getClass());
		List<String> texts = device.texts();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Test films", "First test film",
				"Second test film", "More test films", "Third test film")));
	}

	@Test
	public void homeScreenThatAnswers404EndsInFailedToLoadDataOnTheSplash() throws IOException {
		start("src/test/resources/content/none");

		List<Activity> activities = device.activities();
		SplashActivity splash = (SplashActivity) activities.get(activities.size() - 1);
		DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager()
				.findFragmentByTag("fi.eldelin.fuugo.library.tag.simple.dialog");
		TextView body = (TextView) dialog.getDialog().findViewById(R.id.dialog_simple_body);
		assertEquals("Failed to load data", body.getText().toString());
	}

	@Test
	public void engineLibrariesMissingFromTheLibFolderEndInTheFatalErrorOnTheSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager()
				.findFragmentByTag("fi.eldelin.fuugo.library.tag.fatal.error.dialog");
		TextView body = (TextView) dialog.getDialog().findViewById(R.id.dialog_error_body);
		assertEquals("Failed to create and start CE! The application will close.", body.getText().toString());
	}
}
