package fi.eldelin.fuugo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;

import fi.eldelin.fuugo.library.ui.VideoPlayerView;

import host.ContentServer;
import host.Device;
import host.Start;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Playback as a user reaches it from the first page, with the content of the test's own content
 * server (src/test/resources/play): clips and YouTube picks, the live page and its guides, and the
 * errors that playback ends in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	private ContentServer content;
	private Device device;
	/** Where the stream client's streams play from. */
	private String media;

	/** The app from its launcher, installed by the host, its stream client set up for the server. */
	@Before
	public void start() throws IOException {
		content = StartedApp.content("src/test/resources/play");
		media = "http://127.0.0.1:" + content.port() + "/content.example/media/";
		Start.configureStreamClient(RuntimeEnvironment.getApplication(), media);
		device = StartedApp.launch();
	}

	/** The app exits as its own exit does, so the next test starts it afresh. */
	@After
	public void stop() {
		StartedApp.exit(device, content);
	}

	/** Each step as a user takes it, the screen settling after it. */
	private void steps(String... texts) {
		for (String text : texts) {
			if (text.isEmpty())
				device.touch();
			else
				device.tap(text);
			device.settle();
		}
	}

	/** The back key: the player's first hides its controls, the second leaves it. */
	private void back() {
		device.back();
		device.settle();
	}

	/** The media player of the front screen's video, or null. */
	private MediaPlayer player() {
		VideoPlayerView view = (VideoPlayerView) device.front().findViewById(R.id.video_frame_videoview);
		return ReflectionHelpers.getField(view, "mediaPlayer");
	}

	private String playing() {
		return String.valueOf(shadowOf(player()).getSourceUri());
	}

	@Test
	public void clipsPlayFromTheFirstPageThroughTheStreamClientAndTheYouTubePlayer() {
		steps("Streamed clip");
		assertEquals(PlayerActivity.class, device.front().getClass());
		assertEquals(media + "sample.mp4?streamed", playing());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
		steps("Play");
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());

		back();
		back();
		device.scroll("Tube picks");
		steps("Tube picks");
		assertTrue(device.texts().toString(), device.texts().contains("YouTube ytTest00001 playing"));
	}

	@Test
	public void playerStoppedWhilePreparingIsReleasedAndReopens() {
		steps("Streamed clip");
		VideoPlayerView view = (VideoPlayerView) device.front().findViewById(R.id.video_frame_videoview);
		view.setVideoURI(Uri.parse(media + "sample.mp4?streamed"));
		view.stopPlayback();
		assertNull(player());
		view.reopenVideo();
		device.settle();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
	}

	@Test
	public void premiumClipStopsAtTheAppsPaywallAndDoesNotPlay() {
		steps("Premium clip");
		assertEquals(PlayerActivity.class, device.front().getClass());
		assertNull(player());
	}

	@Test
	public void refusedLinkAndPlayerErrorEndInTheAppsErrorMessages() {
		steps("Lost clip");
		assertEquals("The stream is not available (2404)", ShadowToast.getTextOfLatestToast());

		back();
		back();
		device.scroll("Broken clip");
		steps("Broken clip");
		List<String> texts = device.texts();
		assertTrue(texts.toString(), texts.contains("Unable to play"));
	}

	@Test
	public void liveChannelPlaysAndItsGuideShowsTodaysProgrammes() {
		steps("LIVE");
		assertEquals(LiveHomeActivity.class, device.front().getClass());
		assertEquals(media + "sample.mp4?one", playing());
		steps("EPG");
		List<String> texts = device.texts();
		assertTrue(texts.toString(), texts.contains("Night show") && texts.contains("Day show"));
	}

	@Test
	public void guideOpenWhenThePhoneTurnsClosesAndOpensAgain() {
		steps("LIVE", "EPG");
		device.front().recreate();
		device.settle();
		assertEquals(LiveHomeActivity.class, device.front().getClass());
		assertFalse(device.texts().toString(), device.texts().contains("Day show"));
		steps("EPG");
		assertTrue(device.texts().toString(), device.texts().contains("Day show"));
	}

	@Test
	public void nextChannelPlaysFromTheChannelSelectorAndShowsAnEmptyGuideWithoutProgrammes() {
		steps("LIVE", "Channel one", "", "PROGRAM GUIDE");
		assertTrue(device.texts().toString(), device.texts().contains("Day show") || device.texts().contains("Night show"));
		steps("Channel two");
		assertEquals(media + "sample.mp4?two", playing());
		assertTrue(device.texts().toString(), device.texts().contains("No content"));
	}
}
