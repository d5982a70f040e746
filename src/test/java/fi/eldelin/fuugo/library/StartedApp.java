package fi.eldelin.fuugo.library;

import com.prirono.android.service.StandIn;

import host.ContentServer;
import host.Device;
import host.Start;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

/** The start and the end of a test's run of the started app. */
final class StartedApp {

	private StartedApp() {
	}

	/**
	 * The app installed by the host, with the content under root on the content server, which
	 * serves as the JVM's HTTP proxy.
	 */
	static ContentServer content(String root) throws IOException {
		Start.install(RuntimeEnvironment.getApplication());
		ContentServer content = ContentServer.start(new File(root));
		content.useAsProxy();
		return content;
	}

	/** The app launched from its launcher, the pictures of its screens under target/test-screens. */
	static Device launch() {
		Device device = new Device(RuntimeEnvironment.getApplication(), new File("target/test-screens"));
		device.launch();
		return device;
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
