package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.utils.net.GetQuery;
import fi.eldelin.fuugo.utils.net.HttpQuery;

/**
 * Class PageLoader implements loading of a single homescreen page.
 *
 */
public class PageLoader
{
  final PageLoadListener listener;
  final HomeScreenBuilder builder;


  public interface PageLoadListener
  {
    void onPagesLoaded(HomeScreen homeScreen);
    void onMalformedXml();

    /**
     * Called on network error.
     */
    void onNetworkError(final String strErrorCode);

    /**
     * Called when the builder has parsed the last page.
     */
    void onLoadFinished();
  }


  public PageLoader(HomeScreenBuilder builder, PageLoadListener listener)
  {
    this.builder = builder;
    this.listener = listener;
  }


  /**
   * Parse the received xml and report the result to the listener.
   */
  final void onXmlReceived(HomeScreen screen, String xml)
  {
    // On a successful parse, onLoadFinished fires only for the last page, and it fires before
    // store and onPagesLoaded. A failed parse calls only onMalformedXml.
    if (builder.parseXml(screen, xml))
    {
      if (builder.isLastPage())
      {
        listener.onLoadFinished();
      }

      builder.store(screen);
      screen.setLocalXml(xml);
      listener.onPagesLoaded(screen);
    }
    else
    {
      listener.onMalformedXml();
    }
  }


  /**
   * Load pages for given HomeScreen.
   */
  public final void load(HomeScreen screen, int timeout)
  {
    // Fetches the complete homescreen URL with a GET query using the timeout in milliseconds. The
    // response is handled through HomeLoadCallback.
    String m = "start() - " + screen + ", timeout: " + timeout;

    String path = screen.getCompleteUrl();
    String m1 = "loadAndParseXml() - " + path;

    HttpQuery query = new GetQuery(path);
    query.setTimeout(timeout);
    query.send(new HomeLoadCallback(this, screen));
  }
}
