/*
 * Bridges SearchOperator callbacks for one search to the loader. Found results and failures both
 * end up as a SearchResultsDelivery posted to the loader's handler, keyed by the object id of the
 * search passed to the callback.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.fuugo.library.ce.contentsource.SearchOperator;
import fi.eldelin.ce.Search;
import fi.eldelin.fuugo.library.ce.contentsource.SearchOperator.SearchUpdateListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class SearchResultListener implements SearchUpdateListener {

    final CeMediaItemLoader loader;
    final Search search;
    
    SearchResultListener(CeMediaItemLoader itemLoader, Search obj) {
        loader = itemLoader;
        search = obj;
    }
    
    @Override
    public final String toString() {
        return "SearchOperator.SearchUpdateListener@Search=" + search.getObjectId();
    }
    
    @Override
    public final void onResultsFound(Search search, Vector<MediaItem> items) {
        String message = "doSearchFinished() - " + search.getTitle() 
                         + ", id: " + search.getObjectId() 
                         + ", result size: " + items.size();
        // The id comes from the callback's search parameter, which hides the field of the same
        // name.
        int jobId = search.getObjectId();
        loader.handler.post(new SearchResultsDelivery(loader, jobId, items));    
    }
    
    @Override
    public final void onSearchUpdated(Search search) {
        // A failure is recorded for the blacklist and then reported as an empty result list, so
        // the job still completes and frees its slot.
        String warning = "onSearchFailed() - " + search;
        MediaItemLoadMonitor.recordFailure(search.getObjectId());
        Vector<MediaItem> items = new Vector<MediaItem>();
        String message = "doSearchFinished() - " + search.getTitle() 
                         + ", id: " + search.getObjectId() 
                         + ", result size: " + items.size();
        int jobId = search.getObjectId();
        loader.handler.post(new SearchResultsDelivery(loader, jobId, items));            
    }
    
    @Override
    public final Search getSearch() {
        return search;
    }

}
