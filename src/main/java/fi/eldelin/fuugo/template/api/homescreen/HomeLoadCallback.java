package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.utils.net.HttpQuery;

/**
 * loadTitle starts false, so a successful load never reaches onNetworkError(). The failure branch
 * sets it true and clears it only when the title fallback runs.
 */
final class HomeLoadCallback implements HttpQuery.EventListener {

	final HomeScreen screen;
	final PageLoader loader;

	HomeLoadCallback(PageLoader loader, HomeScreen screen) {
		this.loader = loader;
		this.screen = screen;
	}

	@Override
	public final void onQueryFinished(HttpQuery query, boolean success) {

		String message = "onFinished() - " + query + ", success: " + success;
		boolean loadTitle = false;

		// Parse page data if loading was succesful, otherwise report the error
		if (success) {
			String content = query.getResponseBody();
			loader.onXmlReceived(screen, content);

		} else {
			message = "... ERROR - failed to load xml: " + query.describe();
			loadTitle = true;
			int code = query.getStatusCode();

			// On timeout or forbidden, fall back to the screen's own content
			if (code == 408
					|| code == 403) {
				String title = screen.getLocalXml();
				if (title != null && title.isEmpty() == false) {
					loadTitle = false;
					loader.onXmlReceived(screen, title);
				}
			}
			if (loadTitle) {
				message = "(" + query.getStatusCode() + ")";
				loader.listener.onNetworkError(message);
			}
		}
	}

}
