/*
 * Runs one search as a LoadJob through the SearchOperator instance fetched at construction.
 * isLoaded marks the job started, registers this job's listener with the operator and starts the
 * search. execute removes the listener. setListener must come before isLoaded, as the loader does.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.Search;
import fi.eldelin.fuugo.library.ce.contentsource.SearchOperator;
import fi.eldelin.fuugo.library.ce.contentsource.SearchOperator.SearchUpdateListener;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public class SearchLoadJob implements LoadJob {
    private final MediaItem item;
    private final Search search;
    private SearchUpdateListener listener;
    private boolean started = false;
    private SearchOperator operator;
    
    SearchLoadJob(MediaItem mediaItem) {
        item = mediaItem;
        search = (Search) item.getRawData();
        // The operator is fetched once here and used for the add, the search and the remove.
        operator = SearchOperator.getInstance();
    }
    
    final void setListener(SearchUpdateListener slistener) {
        listener = slistener;
    }
    
    @Override
    public String toString() {
        return "SearchLoadJob@item=" + item.getId() + ", id=" + search.getObjectId();
    }
    
    @Override
    public final int getPriority() {
        // The search's object id, which SearchResultsDelivery matches jobs against.
        return search.getObjectId();
    }

    @Override
    public final MediaItem getMediaItem() {
        return item;
    }

    @Override
    public final boolean isReady() {
        return started;
    }

    @Override
    public final boolean isLoaded() {
        started = true;
        operator.addListener(listener);
        operator.search(search);
        return false;
    }

    @Override
    public final void execute() {
        // Unregisters from the shared operator and clears started, after which activateNext would
        // treat the job as not started.
        operator.removeListener(listener);
        started = false;
    }
}
