/*
 * Runnable that shows the container's items as results, or shows a toast when the container is
 * empty.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Shows the container's items as results, or a 'no content available' message if it has none.
 */

final class EmptyContentCheckRunnable implements Runnable
{
   final TvCatalogPageActivity activity;
   final MediaContainer        container;

   EmptyContentCheckRunnable(TvCatalogPageActivity activity, MediaContainer container)
   {
      this.activity = activity;
      this.container = container;
   }

   @Override
   public void run()
   {
      Vector<MediaItem> testItems = container.getItems();

      // An empty vector, of size 0, takes the toast path.
      if (testItems.size() > 0)
      {
         activity.showResults(testItems);
      }
      else
      {
         // The id comes from the activity's searchContainer, not from the container passed in, and
         // fills the format slot of the no_content_available_for string.
         String message = String.format(activity.getResources().getString(R.string.no_content_available_for), activity.searchContainer.getId());
         activity.showToast(message);
      }
   }
}
