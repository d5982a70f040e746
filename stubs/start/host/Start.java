/*
 * The start: runs the app under Robolectric, which is its host in place of an Android device, as
 * the device runs it from its launcher, then acts as a user on the steps given on the command line
 * (README, "Start"). It does the host's part and no more: the package installer's (the engine's
 * libraries in the app's dataDir/lib, the package's signature, the stream client's setup.xml),
 * the network's (the content backend's stand-in, stubs/content, as the JVM's HTTP proxy, with the
 * account server's, stubs/accounts, behind it), the media decoder's (what MediaPlayer makes of the
 * media at a URL, decode) and the system's (the manifest's
 * application, which Robolectric creates, services bound as the app binds them, the launcher
 * activity and the ones that the app starts, Device.java), the web engine's for the app's WebViews
 * (WebEngine.java) and the push service's (a message delivered to the app's receiver). The host
 * shadows that the stream service needs (ShadowLinuxChmod, ShadowAssetDirs) and the activity
 * manager's start of an activity if needed (ShadowActivityStarts) are named in robolectric.properties.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.provider.Settings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		install(app);
		ContentServer content = ContentServer.start(new File("stubs/content"));
		content.useAsProxy();
		content.handle("account.example", new AccountServer(new File("stubs/accounts/accounts.txt")));
		configureStreamClient(app, "http://127.0.0.1:" + content.port() + "/content.example/media/");
		File screens = new File("target/screens");
		File[] old = screens.listFiles();
		for (File png : old == null ? new File[0] : old)
			png.delete();

		Device device = new Device(app, screens);
		device.launch();
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				System.out.println("> " + step.trim());
				perform(device, step.trim());
				device.settle();
			}
		}
		device.close();
		content.stop();
	}

	/** One step: tap:TEXT, touch, scroll:TEXT, type:TEXT, back, menu:TITLE, submit:NAME=VALUE&..., push:NAME=VALUE&.... */
	static void perform(Device device, String step) {
		int colon = step.indexOf(':');
		String verb = colon < 0 ? step : step.substring(0, colon).trim();
		String text = colon < 0 ? "" : step.substring(colon + 1).trim();
		switch (verb) {
		case "tap":
			device.tap(text);
			break;
		case "type":
			device.type(text);
			break;
		case "touch":
			device.touch();
			break;
		case "scroll":
			device.scroll(text);
			break;
		case "back":
			device.back();
			break;
		case "menu":
			device.menu(text);
			break;
		case "submit":
			device.submit(fields(text));
			break;
		case "push":
			device.push(fields(text));
			break;
		default:
			throw new IllegalArgumentException("unknown step \"" + step
					+ "\": tap:TEXT, touch, scroll:TEXT, type:TEXT, back, menu:TITLE, submit:NAME=VALUE&..., push:NAME=VALUE&...");
		}
	}

	/** NAME=VALUE pairs separated by &. */
	static Map<String, String> fields(String text) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
		}
		return fields;
	}

	/**
	 * What the package installer and the system give the installed app: the engine's libraries
	 * (target/engine-libs, built from stubs/engine) in its dataDir/lib, the signature of its package,
	 * the device's id (Settings.Secure.ANDROID_ID), and services that are created and bound when the
	 * app binds them.
	 */
	public static void install(Application app) throws IOException {
		File lib = new File(app.getApplicationInfo().dataDir, "lib");
		lib.mkdirs();
		File[] libraries = new File("target/engine-libs").listFiles((dir, name) -> name.endsWith(".so"));
		for (File library : libraries == null ? new File[0] : libraries)
			Files.copy(library.toPath(), new File(lib, library.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signatures = new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		System.setProperty("robolectric.bindRealServices", "true");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c0a1b2d4e6f70");
		ShadowMediaPlayer.setMediaInfoProvider(Start::decode);
	}

	/**
	 * The stream client's setup in the app's files/prirono, as an installation configures it before
	 * the stream service installs the client (which keeps it): its streams are served from base.
	 */
	public static void configureStreamClient(Application app, String base) throws IOException {
		File folder = new File(app.getFilesDir(), "prirono");
		folder.mkdirs();
		Files.write(new File(folder, "setup.xml").toPath(),
				("<config ContentServer=\"" + base + "\"/>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * What a device's decoder makes of the media at the URL that the app gives its MediaPlayer: it
	 * fetches it and reads its duration from the movie header (an MP4's mvhd box), and renders the
	 * first frame as playback starts; media that can't be fetched or read fails with an I/O error
	 * as playback starts.
	 */
	static MediaInfo decode(DataSource source) {
		String url = ReflectionHelpers.getField(source, "dataSource");
		try (InputStream in = new URL(url).openStream()) {
			ByteBuffer media = ByteBuffer.wrap(in.readAllBytes());
			int box = new String(media.array(), StandardCharsets.ISO_8859_1).indexOf("mvhd");
			if (box < 0)
				throw new IOException("no movie header in " + url);
			boolean wide = media.get(box + 4) == 1;
			long timescale = media.getInt(box + (wide ? 24 : 16));
			long duration = wide ? media.getLong(box + 28) : media.getInt(box + 20) & 0xffffffffL;
			MediaInfo info = new MediaInfo((int) (duration * 1000 / timescale), 0);
			info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
			return info;
		} catch (IOException | RuntimeException e) {
			MediaInfo info = new MediaInfo(2, 0);
			info.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
			return info;
		}
	}
}
