package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.ce.Search;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * getSearch ties the listener to results by object id. onSearchUpdated receives failures and
 * unsupported types.
 */
public interface SearchOperator$SearchUpdateListener {

	Search getSearch();

	void onSearchUpdated(Search search);

	void onResultsFound(Search search, Vector<MediaItem> items);

}
