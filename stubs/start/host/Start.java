/*
 * The start: runs the app under Robolectric, which is its host in place of an Android device, as
 * the device runs it from its launcher, then acts as a user on the steps given on the command line
 * (README, "Start"). It does the host's part and no more: the package installer's (the engine's
 * libraries in the app's dataDir/lib, the package's signature), the network's (the content
 * backend's stand-in, stubs/content, as the JVM's HTTP proxy, with the account server's,
 * stubs/accounts, behind it) and the system's (the manifest's
 * application, which Robolectric creates, services bound as the app binds them, the launcher
 * activity and the ones that the app starts, Device.java), the web engine's for the app's WebViews
 * (WebEngine.java) and the push service's (a message delivered to the app's receiver). The host
 * shadows that the stream service needs (ShadowLinuxChmod, ShadowAssetDirs) are named in
 * robolectric.properties.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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

	/** One step: tap:TEXT, type:TEXT, back, menu:TITLE, scroll:TEXT, submit:NAME=VALUE&..., push:NAME=VALUE&.... */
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
		case "back":
			device.back();
			break;
		case "menu":
			device.menu(text);
			break;
		case "scroll":
			device.scroll(text);
			break;
		case "submit":
			device.submit(fields(text));
			break;
		case "push":
			device.push(fields(text));
			break;
		default:
			throw new IllegalArgumentException("unknown step \"" + step
					+ "\": tap:TEXT, type:TEXT, back, menu:TITLE, scroll:TEXT, submit:NAME=VALUE&..., push:NAME=VALUE&...");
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
	}
}
