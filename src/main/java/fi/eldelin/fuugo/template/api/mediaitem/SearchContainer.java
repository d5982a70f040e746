/*
 * A media container for search results that also tells which media type it searches.
 */
package fi.eldelin.fuugo.template.api.mediaitem;

public interface SearchContainer extends MediaContainer {

	MediaType getSearchType();

}
