/*
 * Load-more listener bound to a catalog activity. Its end-of-list callback does nothing, so
 * reaching the end of the list fetches no further items.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

/**
 * Listens to end of list events.
 */

final class CatalogLoadMoreListener2 implements LoadMoreListener
{
   final TvCatalogPageActivity activity;

   CatalogLoadMoreListener2(TvCatalogPageActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onLoadMore()
   {
   }
}
