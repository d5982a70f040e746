package fi.eldelin.fuugo.library.ui.tools;

/**
 * Told when a list has been scrolled to its end and wants more items.
 */
public interface LoadMoreListener {

	void onLoadMore();
}
