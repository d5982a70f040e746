/*
 * Asks for more items when the last list item comes into view, and pauses image fetching while the
 * list flings. The atBottom flag allows one request per arrival at the bottom, loading blocks
 * further requests until the owner calls setLoading(false), and disableLoadMore stops requests for
 * good.
 */
package fi.eldelin.fuugo.library.ui;

import android.widget.AbsListView;

import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Null when built with the two-argument constructor, which makes scroll-state changes do
	 * nothing.
	 */
	private final ImageFetcher imageFetcher;
    
	private AbsListView listView;
    private boolean atBottom;
    private boolean loadMoreEnabled;
    private LoadMoreListener loadMoreListener;
    private boolean loading = false;
    
    
    public LoadMoreScrollListener(AbsListView listView, LoadMoreListener listener) {
    	this.imageFetcher = null;
    	this.listView = listView;
        this.atBottom = false;
        this.loadMoreEnabled = true;
        loadMoreListener = listener;
    }
    public LoadMoreScrollListener(ImageFetcher imageFetcher, AbsListView listView, LoadMoreListener listener) {
    	this.imageFetcher = imageFetcher;
    	this.listView = listView;
        this.atBottom = false;
        this.loadMoreEnabled = true;
        loadMoreListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With an empty list nothing changes, so atBottom keeps its old value.
        if (totalItemCount > 0) {
	        // With 20 items, a last visible position of 19 means the bottom is reached; further
	        // scroll events there don't fire again because atBottom stays true until the list
	        // moves away.
	        if (listView.getLastVisiblePosition() + 1 == totalItemCount && !atBottom) {
	            atBottom = true;
	            if (loadMoreEnabled) {
	            	if (!loading) {
	            		loading = true;
		                loadMoreListener.onLoadMore();
	            	}
	            }
	        } else {
	            atBottom = false;
	        }
        }
    }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(imageFetcher != null) {
			// Any state other than a fling, including touch scrolling and idle, resumes image
			// work.
			if (scrollState == SCROLL_STATE_FLING) {
		        imageFetcher.setPauseWork(true);
		    } else {
		    	imageFetcher.setPauseWork(false);
		    }
		}
	}

    public final void disableLoadMore() {
        loadMoreEnabled = false;
    }
    /**
     * The owner must set this back to false once a load is done, or later arrivals at the bottom
     * request nothing.
     */
    public final void setLoading(boolean where) {
    	this.loading = where;
    }
}
