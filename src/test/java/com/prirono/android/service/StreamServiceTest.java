package com.prirono.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * StreamService as Android runs it, with the native client's stand-in (stubs/prirono) unpacked from
 * the app's assets and started on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamServiceTest {

	static final class Ports extends StreamPortCallback {
		final BlockingQueue<Integer> got = new LinkedBlockingQueue<Integer>();

		@Override
		public void setPort(int port) {
			got.add(port);
		}
	}

	static final class Shutdowns extends StreamShutdownCallback {
		volatile int count;

		@Override
		public void onShutdown() {
			count++;
		}
	}

	private final Application context = RuntimeEnvironment.getApplication();
	private final File home = new File(context.getFilesDir(), "prirono");
	private ServiceController<StreamService> controller;
	private boolean destroyed;

	/**
	 * Starts and binds the service; the bound client registers and gets the port.
	 */
	private int startAndBind(Ports ports, Shutdowns shutdowns) throws Exception {
		Intent intent = new Intent(context, StreamService.class);
		controller = Robolectric.buildService(StreamService.class, intent);
		StreamService service = controller.create().startCommand(0, 1).get();
		StreamCallback.asInterface(service.onBind(intent)).register(ports, shutdowns);
		StandIn.waitFor(home, "a port", () -> !ports.got.isEmpty());
		return ports.got.poll();
	}

	private void destroy() {
		controller.destroy();
		destroyed = true;
		StandIn.waitFor(home, "the stand-in to end", () -> StandIn.running().isEmpty());
	}

	@After
	public void stop() {
		if (controller != null && !destroyed)
			destroy();
	}

	@Test
	public void serviceRunsTheClientHandsOnItsPortAndShutsItDown() throws Exception {
		Ports ports = new Ports();
		Shutdowns shutdowns = new Shutdowns();
		int port = startAndBind(ports, shutdowns);
		assertTrue(new File(home, "PrironoClient").canExecute());
		assertEquals(1, StandIn.running().size());
		assertTrue(StandIn.log(home), StandIn.log(home).contains("osaport " + port + "\n"));

		destroy();
		assertTrue(StandIn.log(home), StandIn.log(home).endsWith("shutdownclient\nexit\n"));
		assertEquals(0, shutdowns.count);
	}

	@Test
	public void clientThatEndsByItselfIsReportedToBoundClients() throws Exception {
		Shutdowns shutdowns = new Shutdowns();
		startAndBind(new Ports(), shutdowns);
		for (ProcessHandle p : StandIn.running())
			p.destroy();
		StandIn.waitFor(home, "the shutdown callback", () -> shutdowns.count == 1);
	}

	@Test
	public void networkChangeReachesTheClientAsNwstatus() throws Exception {
		startAndBind(new Ports(), new Shutdowns());
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
		change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		StandIn.waitFor(home, "the client's open", () -> StandIn.log(home).contains("nwstatus"));
		context.sendBroadcast(change);
		StandIn.waitFor(home, "the change as nwstatus",
				() -> StandIn.log(home).contains("nwstatus state=notconnected detailedstate=disconnected type=wifi subtype=unknown\n"));
	}

	@Test
	public void clientOpenedWithoutANetworkGetsAnUnknownNwstatus() throws Exception {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		startAndBind(new Ports(), new Shutdowns());
		StandIn.waitFor(home, "the state without a network as nwstatus",
				() -> StandIn.log(home).contains("nwstatus state=unknown detailedstate=unknown type=unknown subtype=unknown\n"));
	}

	@Test
	public void installerUnpacksOnlyWithoutItsMarkerAndKeepsSetup() throws Exception {
		StreamInstaller.install(context);
		File client = new File(home, "PrironoClient");
		assertTrue(client.canExecute());
		assertTrue(client.delete());
		StreamInstaller.install(context);
		assertFalse("a second start unpacks again", client.exists());

		File setup = new File(home, "setup.xml");
		Files.write(setup.toPath(), "<config ExternalOSA=\"127.0.0.1:1\"/>".getBytes(StandardCharsets.UTF_8));
		for (File marker : home.listFiles())
			if (marker.getName().contains("_version_"))
				assertTrue(marker.delete());
		StreamInstaller.install(context);
		assertTrue(client.canExecute());
		String kept = new String(Files.readAllBytes(setup.toPath()), StandardCharsets.UTF_8);
		assertTrue(kept, kept.contains("ExternalOSA=\"127.0.0.1:1\"") && kept.contains("LocalWebServerIpp="));
	}
}
