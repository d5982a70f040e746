package fi.eldelin.fuugo.template.api.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.net.HttpQuery;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

/**
 * What a fetched home screen leads to: parsed pages, the stored xml when the server times out,
 * or an error for the loader's listener.
 */
public class HomeLoadCallbackTest {

	private final StringBuilder parsed = new StringBuilder();
	private final Vector<HomeScreen> loaded = new Vector<HomeScreen>();
	private final Vector<Error> errors = new Vector<Error>();

	private final HomeScreenBuilder builder = new HomeScreenBuilder() {
		public boolean parseXml(HomeScreen hs, String input) {
			parsed.append(input);
			return input.startsWith("<fuugo");
		}

		public boolean isLastPage() {
			return true;
		}

		public void store(HomeScreen hs) {
		}
	};

	private final HomeScreenLoader loader = new HomeScreenLoader(builder, new HomeScreenLoader.Listener() {
		public void onPageLoaded() {
		}

		public void onAllLoaded(Vector<HomeScreen> screens) {
			loaded.addAll(screens);
		}

		public void onLoadError(Error error, HomeScreen screen) {
			errors.add(error);
		}
	});

	private static final class Answer extends HttpQuery {
		Answer(int status, String body) throws IOException {
			super("http://127.0.0.1/v3/homescreen.xml");
			statusCode = status;
			readResponse(new ByteArrayInputStream(body.getBytes("UTF-8")));
		}

		@Override
		protected void performRequest() {
		}
	}

	private void answer(HomeScreen screen, int status, String body) throws IOException {
		PageLoader pageLoader = new PageLoader(builder, new HomeScreenPageListener(loader, screen));
		new HomeLoadCallback(pageLoader, screen).onQueryFinished(new Answer(status, body), status == 200);
	}

	@Test
	public void aFetchedScreenIsParsedAndKeptForNextTime() throws IOException {
		HomeScreen screen = new HomeScreen("http://127.0.0.1/", "v3");
		answer(screen, 200, "<fuugo version=\"3\"/>");
		assertEquals("<fuugo version=\"3\"/>", parsed.toString());
		assertEquals("<fuugo version=\"3\"/>", screen.getLocalXml());
		assertSame(screen, loaded.firstElement());
	}

	@Test
	public void aTimeoutFallsBackToTheStoredXml() throws IOException {
		HomeScreen screen = new HomeScreen("http://127.0.0.1/", "v3");
		screen.setLocalXml("<fuugo version=\"2\"/>");
		answer(screen, 408, "");
		assertEquals("<fuugo version=\"2\"/>", parsed.toString());
		assertEquals(1, loaded.size());
		assertEquals(0, errors.size());
	}

	@Test
	public void failuresReachTheListener() throws IOException {
		HomeScreen screen = new HomeScreen("http://127.0.0.1/", "v3");
		answer(screen, 408, "");
		answer(screen, 200, "not xml");
		assertEquals(2, errors.size());
		assertEquals(2001, errors.get(0).getErrorCode());
		assertEquals("(408)", errors.get(0).getDetails());
		assertEquals(2002, errors.get(1).getErrorCode());
		assertEquals(0, loaded.size());
	}
}
