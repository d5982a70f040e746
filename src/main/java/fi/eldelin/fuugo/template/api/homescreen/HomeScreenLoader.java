package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

/**
 * Class HomeScreenLoader loads queued homescreens one after another.
 *
 */
public class HomeScreenLoader
{
  private PageLoader pageLoader = null;

  private Vector<HomeScreen> queue = new Vector<HomeScreen>();
  Vector<HomeScreen> loadedScreens = new Vector<HomeScreen>();

  /**
   * In milliseconds. It is passed to each page load.
   */
  private int timeout = 5000; // default timeout in milliseconds

  final Listener listener;
  private final HomeScreenBuilder builder;


  public HomeScreenLoader(HomeScreenBuilder builder, Listener listener)
  {
    this.listener = listener;
    this.builder = builder;
  }


  public final void enqueue(HomeScreen screen)
  {
    String m = "addHomeScreenToLoadQueue() - " + screen.getPath();

    queue.add(screen);
  }


  /**
   * Set timeout for how long homescreen loader waits for a page to load before calling an error.
   */
  public final void setTimeout(int timeout)
  {
    this.timeout = timeout;
  }


  /**
   * Starts the procedure of loading pages from server.
   */
  public final void start()
  {
    // Nothing happens on an empty queue, and onAllLoaded is not called either.
    if (!queue.isEmpty())
    {
      loadNext();
    }
  }


  /**
   * Loads one homescreen at a time. The page listener calls this again after each success. Once
   * the queue is empty, all screens loaded so far are reported in a single call. The error
   * callbacks do not call back here.
   */
  final void loadNext()
  {
    boolean hasNext = !queue.isEmpty();

    if (hasNext)
    {
      HomeScreen screen = queue.firstElement();
      String m = "loadNext() - " + screen;

      // Removes the first equal element, which is the head just taken.
      queue.remove(screen);

      pageLoader = new PageLoader(builder,
        new HomeScreenPageListener(this, screen));

      pageLoader.load(screen, timeout);
    }
    else
    {
      listener.onAllLoaded(loadedScreens);
    }
  }


  /**
   * Interface to enable setting listener to the loader
   */
  public interface Listener
  {
    /**
     * Last page of a homescreen has been loaded.
     */
    void onPageLoaded();

    /**
     * All homescreens have been loaded.
     */
    void onAllLoaded(Vector<HomeScreen> loadedHomeScreens);

    /**
     * Homescreen failed to load for some reason.
     */
    void onLoadError(Error error, HomeScreen screen);
  }
}
