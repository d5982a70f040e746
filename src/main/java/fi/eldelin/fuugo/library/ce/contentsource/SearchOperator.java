/*
 * Runs searches through the content engine and routes their results to registered update listeners
 * as media items. A search is kept in a cache the first time it is run, and repeat requests reuse
 * its stored results when it already has some. Finished searches come back through one shared
 * SearchResultListener, which posts a SearchResultNotifier to this operator's handler. That
 * notifier calls the notify methods by result type, and those convert results and deliver them to
 * the one listener whose search has the same object id.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import android.os.Handler;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Content;
import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.Movie;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Search;
import fi.eldelin.ce.Show;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.ce.VectorLiveStream;
import fi.eldelin.ce.VectorMovie;
import fi.eldelin.ce.VectorPlaylist;
import fi.eldelin.ce.VectorShow;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.template.api.contentsource.Operator;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class SearchOperator extends Operator {

	// static instance of the search operator
    private static SearchOperator instance = null;
    /**
     * One listener instance serves every executed search. Results are told apart by the Search
     * passed back, not by the listener.
     */
    private SearchResultListener searchListener = new SearchResultListener(this);

	/**
	 * Kept in a HashSet, so adding the same listener twice has no effect. Results go only to the
	 * listener whose getSearch has a matching object id.
	 */
	Set<SearchOperator.SearchUpdateListener> listeners = new HashSet<SearchOperator.SearchUpdateListener>();
	public final void addListener(SearchOperator.SearchUpdateListener listener) {
		listeners.add(listener);
	}
	public final void removeListener(SearchOperator.SearchUpdateListener listener) {
		listeners.remove(listener);
	}
	
	private Vector<Search> cachedSearches = new Vector<Search>();
	Handler handler = new Handler();
    
	/**
	 * Created lazily on first call, and the instance with its cache and listeners is shared by
	 * every caller.
	 */
	public final static SearchOperator getInstance() {
		if (instance == null) {
			instance = new SearchOperator();
		}
		return instance;
	}

	private SearchOperator() {
		
	}
	
	// ------------------------------------------------------------------------
	// <public-methods>
	// ------------------------------------------------------------------------
	public final void search(Search search) {
		String msg = "addToCacheAndSearch() - title: " + search.getTitle() + ", id: " + search.getObjectId();
		
		// Membership uses the Search's equals. A search not yet cached is stored and executed.
		if (!cachedSearches.contains(search)) {
			cachedSearches.add(search);
			search.execute(searchListener);
			
		} else {
			// cached search object is reused
			msg = "findFromCacheOrSearch() - " + search.getTitle() + ", id: " + search.getObjectId();
			
			// A cached search with stored results is answered at once from those results. One with
			// no results is executed again.
			AvContent.AvType resultType = search.getResultType();
			if (resultType == AvContent.AvType.PLAYLIST) {
				long size = search.getPlaylistResult().size();
				if (size > 0) {
					notifyPlaylistResults(search);
				} else {
					search.execute(searchListener);
				}
				
			} else if (resultType == AvContent.AvType.MOVIE) {
				long size = search.getMovieResult().size();
				if (size > 0) {
					notifyMovieResults(search);
				} else {
					search.execute(searchListener);
				}
				
			} else if (resultType == AvContent.AvType.LIVESTREAM) {
				long size = search.getLiveStreamResult().size();
				if (size > 0) {
					notifyLiveStreamResults(search);
				} else {
					search.execute(searchListener);
				}
				
			} else if (resultType == AvContent.AvType.SHOW) {
				long size = search.getShowResult().size();
				if (size > 0) {
					notifyShowResults(search);
				} else {
					search.execute(searchListener);
				}
				
			} else if (resultType == AvContent.AvType.CLIP) {
				long size = search.getClipResult().size();
				if (size > 0) {
					// A clip search with stored clips and more pages loads the next page instead
					// of notifying. The result then arrives through searchListener, so no
					// immediate delivery happens.
					if (search.hasMore()) {
						search.loadMore(searchListener);
					} else {
						notifyClipResults(search);	
					}
				} else {
					search.execute(searchListener);
				}
				
			} else {
				// An unsupported result type leads to no execution and no notification.
				String warning = "... - WARNING - unsupported result type: " + resultType;
			}
		}
	}
	
	final void clearCache() {
		// remove reference to the search results
		cachedSearches.clear();
		// Passing null removes every pending callback and message on this handler. This includes
		// posted SearchResultNotifier tasks, so finished searches not yet delivered are dropped.
		handler.removeCallbacksAndMessages(null);
	}
	// ------------------------------------------------------------------------
	// </public-methods>
	// ------------------------------------------------------------------------
	
	// ------------------------------------------------------------------------
	// <private-methods>
	// ------------------------------------------------------------------------
	final void notifyPlaylistResults(Search search) {
		// Converts each result in engine order into a media item, then hands the full list to
		// notifyResults.
		Vector<MediaItem> items = new Vector<MediaItem>();

		VectorPlaylist results = search.getPlaylistResult();
		for (int i = 0; i < results.size(); ++i) {
			Playlist playlist = results.get(i);
			items.add(CeMediaItemFactory.createMediaItem(playlist));
		}
		notifyResults(search, items);
	}
	
	final void notifyMovieResults(Search search) {
		Vector<MediaItem> items = new Vector<MediaItem>();
		
		VectorMovie results = search.getMovieResult();
		for (int i = 0; i < results.size(); ++i) {
			Movie movie = results.get(i);
			items.add(CeMediaItemFactory.createMediaItem(movie));
		}
		notifyResults(search, items);
	}
	
	final void notifyLiveStreamResults(Search search) {
		Vector<MediaItem> items = new Vector<MediaItem>();
		
		VectorLiveStream results = search.getLiveStreamResult();
		for (int i = 0; i < results.size(); ++i) {
			LiveStream stream = results.get(i);
			items.add(CeMediaItemFactory.createMediaItem(stream));
		}
		notifyResults(search, items);
	}
	
	final void notifyShowResults(Search search) {
		Vector<MediaItem> items = new Vector<MediaItem>();
		
		VectorShow results = search.getShowResult();
		for (int i = 0; i < results.size(); ++i) {
			Show show = results.get(i);
			// The Show is cast to Content to choose that createMediaItem overload.
			items.add(CeMediaItemFactory.createMediaItem((Content) show));
		}
		notifyResults(search, items);
	}

	final void notifyClipResults(Search search) {
		Vector<MediaItem> items = new Vector<MediaItem>();
		
		VectorClip results = search.getClipResult();
		for (int i = 0; i < results.size(); ++i) {
			Clip clip = results.get(i);
			// Clips go through createClipItem rather than createMediaItem.
			items.add(CeMediaItemFactory.createClipItem(clip));
		}
		notifyResults(search, items);
	}
	
	private void notifyResults(Search search, Vector<MediaItem> items) {
		String msg = "notifyResults() - listeners: " + listeners.size() + ", items found: " + items.size();
		// Only one listener receives the items. If none matches the search's object id, the items
		// are discarded.
		SearchOperator.SearchUpdateListener listener = findListenerBySearch(search);
		if (listener != null) {
			String notifying = "... notifying: " + listener;
			listener.onResultsFound(search, items);
		}
	}
	
	/**
	 * Matches by object id, not by object identity. HashSet order is unspecified, so when several
	 * listeners share an id, which one is picked is not defined.
	 */
	private SearchOperator.SearchUpdateListener findListenerBySearch(Search search) {
		SearchOperator.SearchUpdateListener listener = null;
		long searchId = search.getObjectId();
		Iterator<SearchOperator.SearchUpdateListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			SearchOperator.SearchUpdateListener item = iterator.next();
			long objectId = item.getSearch().getObjectId();
			if (objectId == searchId) {
				listener = item;
				break;
			}
		}
		
		if (listener == null) {
			String msg = "findListenerBySearch() - unable to find listener for: " + search;
		}
		return listener;
	}

/**
 * getSearch is used only for routing results. onSearchUpdated receives failures and unsupported
 * result types, and onResultsFound receives converted items.
 */
public interface SearchUpdateListener {

	Search getSearch();

	void onSearchUpdated(Search search);

	void onResultsFound(Search search, Vector<MediaItem> items);

}
}
