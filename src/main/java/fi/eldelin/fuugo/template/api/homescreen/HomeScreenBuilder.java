package fi.eldelin.fuugo.template.api.homescreen;

/**
 * Interface for homescreen parsers.
 *
 * The parser is used to parse input data and fill appropriate structures inside the
 * homescreen.
 */
public interface HomeScreenBuilder
{
  /**
   * Pass input data to the builder.
   *
   * @return True if homescreen data was parsed successfully.
   */
  boolean parseXml(HomeScreen hs, String input);

  /**
   * Tells if builder has parsed the last page.
   */
  boolean isLastPage();

  /**
   * Store the parsed homescreen.
   */
  void store(HomeScreen hs);
}
