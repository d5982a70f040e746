package fi.eldelin.fuugo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.ContentServer;
import host.Device;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing from the first page of the test's own home screen (src/test/resources/browse), as a
 * user taps and scrolls: pages, sections, a movie, a show, the catalogue and its searches, an
 * advertisement.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	private ContentServer content;
	private Device device;

	@Before
	public void start() throws IOException {
		content = StartedApp.content("src/test/resources/browse");
		device = StartedApp.launch();
	}

	/** The app exits as its own exit does, so that the next test starts it afresh. */
	@After
	public void stop() {
		StartedApp.exit(device, content);
	}

	/** Scrolls to the text, as far as it is off the screen, and taps it. */
	private void tap(String text) {
		device.scroll(text);
		device.tap(text);
		device.settle();
	}

	private void assertShows(String... texts) {
		List<String> shown = device.texts();
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
	}

	@Test
	public void pageTabOpensTheSetTopBoxPageWithItsAdvertisementAndItems() {
		tap("BOX");

		assertEquals(StbHomeActivity.class, device.front().getClass());
		assertShows("Box ads", "Clip one", "Clip two");
	}

	@Test
	public void setTopBoxPageOfOnlyAnAdvertisementShowsIt() {
		tap("OFFERS");

		assertEquals(StbHomeActivity.class, device.front().getClass());
		assertShows("Offer ads");
	}

	@Test
	public void movieOpensItsDetails() {
		tap("Test movie");

		assertEquals(MovieActivity.class, device.front().getClass());
		assertShows("Test movie", "Length: 1:00:00", "Year 2020");
		device.scroll("A film made for the test.");
	}

	@Test
	public void showOpensItsSeasonsAndASeasonItsEpisodes() {
		tap("Test show");
		assertEquals(EpisodicPickerActivity.class, device.front().getClass());
		assertShows("Test show", "Season one", "Season two", "Pilot");

		tap("Season two");
		assertShows("The return");
		assertFalse(device.texts().contains("Pilot"));
	}

	/** On a phone an article opens in the player, its text in the player's information. */
	@Test
	public void articleOpensWithItsText() {
		tap("Test article");

		assertEquals(PlayerActivity.class, device.front().getClass());
		assertShows("INFO", "Test article", "What the article tells.");
	}

	@Test
	public void catalogueShowsWhatItsSearchesFindAndTheAppsNoticeWhenOneFindsNothing() {
		tap("CATALOG");
		assertEquals(CatalogHomeActivity.class, device.front().getClass());
		assertShows("All films", "Dramas", "Westerns", "Funny film", "Serious film");

		tap("Dramas");
		assertShows("Serious film");
		assertFalse(device.texts().contains("Funny film"));

		tap("Westerns");
		assertShows("No content available for Westerns");
		assertFalse(device.texts().contains("Serious film"));
	}

	/** A section shows its feed's items; one whose feed fails, and one without items, show "No content". */
	@Test
	public void sectionsShowTheirItemsOrNoContent() {
		device.scroll("Clip two");
		List<String> shown = device.texts();
		assertEquals(shown.toString(), "No content", shown.get(shown.indexOf("Lost clips") + 1));
		assertShows("Clip one", "Clip two");

		device.scroll("No movies");
		shown = device.texts();
		assertEquals(shown.toString(), "No content", shown.get(shown.indexOf("No movies") + 1));
		assertTrue(shown.toString(), shown.indexOf("Funny film") > shown.indexOf("Comedies"));
		assertFalse(shown.contains("Serious film"));
	}

	@Test
	public void advertisementOpensItsLinkInTheWebView() {
		tap("Test offer");

		assertEquals(SimpleWebViewActivity.class, device.front().getClass());
		assertEquals("http://content.example/offer.html", device.front().getIntent().getStringExtra("url"));
	}
}
