package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.utils.Error;

import java.io.File;
import java.util.Vector;

/**
 * Class HomeScreen contains details about a homescreen instance.
 */
public class HomeScreen
{
  private final String path;
  private final String baseUrl;

  private Vector<Page> pages = new Vector<Page>();
  /**
   * The default stale time is 86400000 ms, which is 24 hours.
   */
  private long cacheDuration = 86400000L;
  private String etag = "";
  /**
   * Null means no errors; hasErrors relies on this.
   */
  private Vector<Error> errors = null;

  /**
   * The raw home screen xml: the last one fetched, or the one stored on an earlier run.
   */
  private String localXml = null;
  private String subtitle = null;


  /**
   * Constructor for class HomeScreen.
   *
   * @param baseUrl Url path to the homescreen xml, without version id or filename.
   * @param versionId Version identifier of pages in the homescreen.
   */
  public HomeScreen(String baseUrl, String versionId)
  {
    this.path=versionId;
    this.baseUrl=baseUrl;
  }


  /**
   * Return a string representation for this class.
   */
  public String toString()
  {
    return "HomeScreen@completeUrl=" + getCompleteUrl() + ", pages=" + pages.size();
  }


  /**
   * Get the part of homescreen url that defines version of the xml file.
   *
   * @return Version id part of the url.
   */
  public final String getPath()
  {
    return path;
  }


  /**
   * Get the part of homescreen path that is same for all versions of the xml file.
   */
  public final String getBaseUrl()
  {
    return baseUrl;
  }


  /**
   * Return complete path to this homescreen. Note that version id is included.
   */
  public final String getCompleteUrl()
  {
    // No separator is inserted between baseUrl and path, so baseUrl must end with one. Where
    // File.separator is "/", baseUrl "base/" with path "v2" gives "base/v2/homescreen.xml".
    return baseUrl + path + File.separator + "homescreen.xml";
  }


  /**
   * Add a page to this homescreen.
   */
  public final void addPage(Page page)
  {
    pages.add(page);
  }


  /**
   * Get a vector containing the pages of the homescreen.
   */
  public final Vector<Page> getPages()
  {
    // Returns the live vector, so changes to it change this homescreen.
    return pages;
  }


  /**
   * Set the time after which homescreen becomes stale. Values below 10000 are ignored.
   */
  public final void setCacheDuration(long duration)
  {
    // Values of 10000 ms and above are stored. Anything lower keeps the previous value, which
    // starts at the 24-hour default.
    if (duration >= 10000)
    {
         this.cacheDuration = duration;
    }
  }


  /**
   * Get the time after which homescreen becomes stale.
   */
  public final long getCacheDuration()
  {
    return cacheDuration;
  }


  /**
   * Save http header etag for this homescreen.
   */
  public final void setEtag(String etag)
  {
    this.etag = etag;
  }

  public final String getEtag()
  {
    return etag;
  }


  /**
   * Remove all pages from this homescreen.
   */
  public final void clearPages()
  {
    pages.removeAllElements();
  }


  /**
   * Return a vector containing errors that occurred when loading the
   * homescreen, or null if there are none.
   */
  public final Vector<Error> getErrors()
  {
    return errors;
  }


  /**
   * Check if errors have been recorded for this homescreen.
   */
  public final boolean hasErrors()
  {
    return (errors != null);
  }


  public final void setLocalXml(String xml) { this.localXml = xml; }

  public final String getLocalXml() { return localXml; }


  public final void setSubtitle(String subtitle) { this.subtitle = subtitle; }

  /**
   * Never returns null, unlike getTitle.
   */
  public final String getSubtitle() { return (subtitle != null ? subtitle : ""); }
}
