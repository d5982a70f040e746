package fi.eldelin.fuugo.library.ce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fi.eldelin.fuugo.library.ce.homescreen.CeHomeScreenBuilder;
import fi.eldelin.fuugo.library.ce.loader.CeMediaItemLoader;
import fi.eldelin.fuugo.library.ce.player.CeVideoFactory;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.videofrontend.Video;

import host.ContentServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The content engine's stand-in (stubs/engine) as the app joins it: a home screen of the test's
 * own, served over loopback, through HomeScreenLoader and CeHomeScreenBuilder, and its playlist,
 * show, search and live stream through CeMediaItemLoader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CeContentTest {
	private static ContentServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = ContentServer.start(new File("src/test/resources/content"));
		server.useAsProxy();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The loaded home screen of http://content.example/engine/<version>/, or the load error. */
	private static Object load(String version) {
		Object[] result = new Object[1];
		HomeScreenLoader loader = new HomeScreenLoader(new CeHomeScreenBuilder(), new HomeScreenLoader.Listener() {
			@Override
			public void onPageLoaded() {
			}

			@Override
			public void onAllLoaded(Vector<HomeScreen> screens) {
				result[0] = screens.get(0);
			}

			@Override
			public void onLoadError(Error error, HomeScreen screen) {
				result[0] = error;
			}
		});
		loader.enqueue(new HomeScreen("http://content.example/engine/", version));
		loader.start();
		waitFor(() -> result[0] != null);
		return result[0];
	}

	private static MediaItem item(int page, int section, int item) {
		return ((HomeScreen) load("v1")).getPages().get(page).getSections().get(section).getItems().get(item);
	}

	/** Loads the item through the app's loader, as the screens do; false when no load was delivered. */
	private static boolean loadItem(CeMediaItemLoader loader, MediaItem item, Object date) {
		boolean[] loaded = { false };
		loader.addListener((sender, loadedItem, success) -> loaded[0] |= loadedItem == item);
		if (date == null) {
			loader.loadItem(item);
		} else {
			loader.loadItemWithArgs(item, date);
		}
		waitFor(() -> loaded[0] || !loader.isBusy());
		return loaded[0];
	}

	private static List<String> ids(List<? extends MediaItem> items) {
		List<String> ids = new ArrayList<>();
		for (MediaItem item : items) {
			ids.add(item.getId());
		}
		return ids;
	}

	@Test
	public void homeScreenGivesThePagesSectionsAndItemsOfItsXml() {
		HomeScreen screen = (HomeScreen) load("v1");
		List<String> pages = new ArrayList<>();
		List<String> sections = new ArrayList<>();
		List<String> items = new ArrayList<>();
		for (Page page : screen.getPages()) {
			pages.add(page.getName() + "/" + page.getIndex());
			for (Section section : page.getSections()) {
				sections.add(section.getName());
				items.addAll(ids(section.getItems()));
			}
		}
		assertEquals(List.of("Front/0", "Live/1"), pages);
		// Series is a canvas section.
		assertEquals(List.of("News", "Movies", "Series", "Picks", "Channels"), sections);
		assertEquals(List.of("Evening news", "Gone", "Big Sky", "Harbour", "Picks", "Channel One"), items);
		assertEquals("2024-05-20T09:00:00", screen.getEtag());
		assertEquals(300000, screen.getCacheDuration());
		MediaItem movie = screen.getPages().get(0).getSections().get(1).getItems().get(0);
		assertEquals(PlayerType.YOUTUBE, movie.getPlayerType());
		assertEquals("1:30:00", movie.getSummary());
		assertEquals("http://content.example/engine/img/bigsky.png", movie.getResource(MediaItem.Resource.POSTER));
	}

	@Test
	public void malformedHomeScreenXmlIsReportedAsMalformed() {
		assertEquals(2002, ((Error) load("broken")).getErrorCode());
	}

	@Test
	public void playlistFeedArrivesWithItsClipsAndLoadMoreAddsItsNextPage() {
		MediaContainer news = (MediaContainer) item(0, 0, 0);
		CeMediaItemLoader loader = new CeMediaItemLoader();
		assertTrue(loadItem(loader, news, null));
		assertEquals(List.of("Headlines", "Weather"), ids(news.getItems()));
		assertTrue(loadItem(loader, news, null));
		assertEquals(List.of("Headlines", "Weather", "Sports"), ids(news.getItems()));
	}

	@Test
	public void feedThatAnswers404EndsItsLoadWithoutItems() {
		MediaContainer gone = (MediaContainer) item(0, 0, 1);
		CeMediaItemLoader loader = new CeMediaItemLoader();
		assertFalse(loadItem(loader, gone, null));
		assertTrue(gone.getItems().isEmpty());
	}

	@Test
	public void showLoadGivesItsSeasons() {
		MediaContainer show = (MediaContainer) item(0, 2, 0);
		CeMediaItemLoader loader = new CeMediaItemLoader();
		assertTrue(loadItem(loader, show, null));
		assertEquals(List.of("Season 1", "Season 2"), ids(show.getItems()));
		// The player plays a show as the clips of its seasons.
		assertTrue(loadItem(loader, show.getItems().get(0), null));
		List<String> videos = new ArrayList<>();
		for (Video video : CeVideoFactory.toVideos(new Vector<>(List.of(show)), new HashSet<>(), null)) {
			videos.add(video.getName());
		}
		assertEquals(List.of("p1"), videos);
	}

	@Test
	public void searchGivesTheMoviesOfItsFeedThatItsKeywordsMatch() {
		MediaContainer search = (MediaContainer) item(0, 3, 0);
		assertTrue(loadItem(new CeMediaItemLoader(), search, null));
		assertEquals(List.of("First pick", "Second pick"), ids(search.getItems()));
	}

	@Test
	public void liveStreamProgrammesArriveForTheDay() {
		MediaContainer channel = (MediaContainer) item(1, 0, 0);
		assertTrue(loadItem(new CeMediaItemLoader(), channel, TextHelper.parseDate("2024-05-20")));
		assertEquals(List.of("Morning", "Noon"), ids(channel.getItems()));
		ProgramItem noon = (ProgramItem) channel.getItems().get(1);
		assertEquals("10:00-12:30", noon.getName());
		assertEquals(TextHelper.parseIsoDate("2024-05-20T12:30:00"), noon.getEndTime());
	}
}
