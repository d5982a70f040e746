package fi.eldelin.fuugo.octo.frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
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

import com.prirono.android.service.StandIn;
import com.prirono.android.service.StreamService;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;
import fi.eldelin.fuugo.videofrontend.VideoFrontEnd;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import host.ContentServer;

/**
 * OctoFrontEnd as the application adds it, playing links through the stream service and the native
 * client's stand-in (stubs/prirono), which answers with urls on the content server of its setup.xml.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OctoFrontEndTest {

	/**
	 * A player screen: what it is asked to play, and the errors it is to show.
	 */
	static final class Screen implements VideoEventListener, FrontEndEventListener {
		final BlockingQueue<String> played = new LinkedBlockingQueue<String>();
		final BlockingQueue<String> errors = new LinkedBlockingQueue<String>();
		volatile boolean ready;

		@Override
		public void onVideoStart(Video video, Uri url, long offset, PlayerEventListener player) {
			played.add(video.getName() + " " + url + " " + offset);
		}

		@Override
		public void onError(String message) {
			errors.add(message);
		}

		@Override
		public boolean shouldRetry() {
			return true;
		}

		@Override
		public void onFrontEndReady(VideoFrontEnd frontEnd) {
			ready = true;
		}

		@Override
		public void onFrontEndChanged(VideoFrontEnd frontEnd, boolean anotherDevice) {
		}
	}

	static Video video(final String name, String link) {
		final QualityUrl url = new QualityUrl(Quality.AUTO, link);
		return new Video() {
			public int getId() {
				return name.hashCode();
			}

			public String getName() {
				return name;
			}

			public Vector<QualityUrl> getQualityUrls() {
				return new Vector<QualityUrl>(Arrays.asList(url));
			}

			public QualityUrl getDefaultQualityUrl() {
				return url;
			}

			public VideoInfo getVideoInfo() {
				return null;
			}
		};
	}

	private final Application context = RuntimeEnvironment.getApplication();
	private final File home = new File(context.getFilesDir(), "prirono");
	private final Screen screen = new Screen();
	private final Video one = video("one", "octo://demo/clips/one.mp4,duration=120000");
	private final Video two = video("two", "octo://demo/clips/two.mp4,duration=90000");
	private ServiceController<StreamService> service;
	private OctoFrontEnd frontEnd;
	private ContentServer media;

	/** The base url of a content server that has every clip, for the stand-in's setup. */
	private String media() throws IOException {
		media = ContentServer.start(home);
		media.handle("media", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		return "http://127.0.0.1:" + media.port() + "/media/";
	}

	/**
	 * The host's part (the stand-in's setup, the app's signature, the service that the front end
	 * starts and binds), then the front end as the application starts it, with both videos in
	 * its playlist.
	 */
	private void start(String setup) throws Exception {
		home.mkdirs();
		Files.write(new File(home, "setup.xml").toPath(), setup.getBytes(StandardCharsets.UTF_8));
		PackageInfo app = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
		app.signatures = new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		Intent intent = new Intent(context, StreamService.class);
		service = Robolectric.buildService(StreamService.class, intent).create().startCommand(0, 1);
		shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false);
		shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, StreamService.class),
				service.get().onBind(intent));

		frontEnd = new OctoFrontEnd();
		frontEnd.init(context, screen);
		frontEnd.addListener((VideoEventListener) screen);
		frontEnd.setPlaylist(new Vector<Video>(Arrays.asList(one, two)));
	}

	/**
	 * The front end stops as the application stops it, then the service and its stand-in end.
	 */
	@After
	public void stop() {
		if (frontEnd != null) {
			Screen stopped = new Screen();
			frontEnd.addListener((FrontEndEventListener) stopped);
			StandIn.waitFor(home, "the front end to stop", () -> stopped.ready);
		}
		if (service != null) {
			service.destroy();
			StandIn.waitFor(home, "the stand-in to end", () -> StandIn.running().isEmpty());
		}
		if (media != null)
			media.stop();
	}

	@Test
	public void linksResolveIntoUrlsOnTheContentServerWithTheirDuration() throws Exception {
		String media = media();
		start("<config ContentServer=\"" + media + "\"/>");
		frontEnd.playVideo(one);
		assertEquals("one " + media + "clips/one.mp4 -1", next(screen.played));
		assertTrue(frontEnd.isReady());
		frontEnd.playVideo(two);
		assertEquals("two " + media + "clips/two.mp4 -1", next(screen.played));

		PlayerParam param = one.getDefaultQualityUrl().getPlayerParam();
		assertEquals(120000, param.getDuration());
		assertEquals(PlayerParam.SeekMethod.BACKEND, param.getSeekMethod());
		assertEquals(90000, two.getDefaultQualityUrl().getPlayerParam().getDuration());
	}

	@Test
	public void deniedConnectIsTheErrorThePlayerShows() throws Exception {
		start("<config ProtocolVersions=\"v2\"/>");
		frontEnd.playVideo(one);
		assertEquals("The stream is not available (2401)", next(screen.errors));
		assertTrue(StandIn.log(home), StandIn.log(home).contains("osa connect v1 denied\n"));
	}

	@Test
	public void seekReachesTheClientAndStopClosesTheSession() throws Exception {
		String media = media();
		start("<config ContentServer=\"" + media + "\"/>");
		frontEnd.playVideo(one);
		assertEquals("one " + media + "clips/one.mp4 -1", next(screen.played));

		frontEnd.playVideoAt(one, 30000);
		assertEquals("one " + media + "clips/one.mp4 30000", next(screen.played));
		assertTrue(StandIn.log(home), StandIn.log(home).contains(" ondseek scale=mt value=30000\n"));

		frontEnd.release();
		StandIn.waitFor(home, "the session's close", () -> StandIn.log(home).contains("osa close "));
	}

	private String next(BlockingQueue<String> queue) {
		StandIn.waitFor(home, "an event", () -> !queue.isEmpty());
		return queue.poll();
	}
}
