/*
 * Receives the engine's search-finished callback for every search the operator executes. It posts
 * a SearchResultNotifier to the operator's handler, so delivery runs on that handler's thread.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.ce.Search;
import fi.eldelin.ce.SearchListener;

final class SearchResultListener extends SearchListener {
	
	final SearchOperator operator;
	
	public SearchResultListener(SearchOperator operator) {
		this.operator = operator;
	}

	/** 
	 * Posts the handling of the finished search to the operator's handler.
	 */	
	@Override
	public final void notifySearchFinished(Search search, boolean success) {
		String msg = "notifySearchFinished() - title: " + search.getTitle();
		msg += ", id: " + search.getObjectId(); 
		msg += ", success: " + success;
		msg += ", listeners: " + operator.listeners.size();
		
		operator.handler.post(new SearchResultNotifier(this, success, search));
	}

}
