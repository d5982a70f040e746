package fi.eldelin.fuugo.library;

import com.prirono.android.service.StandIn;

import host.ContentServer;
import host.Device;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/** The end of a test's run of the started app. */
final class StartedApp {

	private StartedApp() {
	}

	/**
	 * The app exits as its own exit does and the stream client ends, the content server stops and
	 * the proxy is cleared, so that the next test starts it afresh. A device or server that the test
	 * did not get to start is null.
	 */
	static void exit(Device device, ContentServer content) {
		if (device != null) {
			((BaseApplication) RuntimeEnvironment.getApplication()).refreshTracker();
			device.close();
			File client = new File(RuntimeEnvironment.getApplication().getFilesDir(), "prirono");
			StandIn.waitFor(client, "the stream client's end", () -> StandIn.running().isEmpty());
		}
		if (content != null)
			content.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("robolectric.bindRealServices");
	}
}
