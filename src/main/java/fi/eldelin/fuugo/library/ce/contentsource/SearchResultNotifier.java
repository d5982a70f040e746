/*
 * Runs on the search operator's handler to deliver a finished search. A successful search is
 * converted according to its result type and sent to the single listener with a matching search. A
 * failed search or an unknown result type is reported to every registered listener through
 * onSearchUpdated.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Search;

import java.util.Iterator;

final class SearchResultNotifier implements Runnable {
	
	final SearchResultListener parent;
	final boolean success;
	final Search search;

	SearchResultNotifier(SearchResultListener parent, boolean success, Search search) {
		this.parent = parent;
		this.success = success;
		this.search = search;
	}

	@Override
	public final void run() {
		if (success) {
			// With no listeners registered, a successful result is neither converted nor
			// delivered.
			if (parent.operator.listeners.size() > 0) {
				AvContent.AvType resultType = search.getResultType();
				if (resultType == AvContent.AvType.PLAYLIST) {
					parent.operator.notifyPlaylistResults(search);
					
				} else if (resultType == AvContent.AvType.MOVIE) {
					parent.operator.notifyMovieResults(search);
					
				} else if (resultType == AvContent.AvType.LIVESTREAM) {
					parent.operator.notifyLiveStreamResults(search);
					
				} else if (resultType == AvContent.AvType.SHOW) {
					parent.operator.notifyShowResults(search);

				} else if (resultType == AvContent.AvType.CLIP) {
					parent.operator.notifyClipResults(search);
					
				} else {
					String msg = "... - WARNING - unsupported result type: " + resultType;
					if (parent.operator.listeners.size() > 0) {
						Iterator<SearchOperator.SearchUpdateListener> iterator = parent.operator.listeners.iterator();
						while (iterator.hasNext()) {
							SearchOperator.SearchUpdateListener listener = iterator.next();
							listener.onSearchUpdated(search);
						}
					}
				}
			}
			
		} else {
			// the search failed, notify all listeners
			if (parent.operator.listeners.size() > 0) {
				// Failures go to all listeners, not just the one whose search matches, so
				// listeners also receive other searches' failures.
				Iterator<SearchOperator.SearchUpdateListener> iterator = parent.operator.listeners.iterator();
				while (iterator.hasNext()) {
					SearchOperator.SearchUpdateListener listener = iterator.next();
					listener.onSearchUpdated(search);
				}
			}
		}
	}
}
