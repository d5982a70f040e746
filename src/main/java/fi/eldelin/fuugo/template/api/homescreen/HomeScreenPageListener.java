/*
 * Connects one page loader back to the home screen loader that started it. A successful load adds
 * the screen to the loaded list and asks the loader for the next queued screen. A network or XML
 * failure is reported to the loader's listener with an Error and does not call loadNext.
 */
package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.utils.Error;

final class HomeScreenPageListener implements PageLoader.PageLoadListener
{
  final HomeScreenLoader loader;
  final HomeScreen screen;

  HomeScreenPageListener(HomeScreenLoader loader, HomeScreen screen)
  {
    this.loader = loader;
    this.screen = screen;
  }

  @Override
  public void onPagesLoaded(HomeScreen loadedScreen)
  {
    String m = "onPagesLoaded() - " + loadedScreen;

    // The screen is added before loadNext, so the final onAllLoaded includes it.
    loader.loadedScreens.add(loadedScreen);

    loader.loadNext();
  }

  @Override
  public void onNetworkError(String strErrorCode)
  {
    String m = "onNetworkError() - " + screen;

    // A network failure carries the given error code string and number 2001; malformed XML below
    // uses 2002 and has no code string.
    Error error = new Error("fi.eldelin.fuugo.homescreenloader.error.problem.update.failed",
      "fi.eldelin.fuugo.homescreenloader.error.reason.network.problem",
      strErrorCode,
      2001);

    loader.listener.onLoadError(error, screen);
  }

  @Override
  public void onMalformedXml()
  {
    String m = "onMalformedXml() - " + screen;

    Error error = new Error("fi.eldelin.fuugo.homescreenloader.error.problem.update.failed",
      "fi.eldelin.fuugo.homescreenloader.error.reason.malformed.xml",
      2002);

    loader.listener.onLoadError(error, screen);
  }

  @Override
  public void onLoadFinished()
  {
    // Only passes on the builder's last-page signal; the queue does not advance here.
    loader.listener.onPageLoaded();
  }
}
