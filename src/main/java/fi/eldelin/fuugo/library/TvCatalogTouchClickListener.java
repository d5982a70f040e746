package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/** Implements the listener for clicks on search list items */ 
final class TvCatalogTouchClickListener implements AdapterView.OnItemClickListener {
	
	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final TvCatalogPageActivity activity;
        
   	// code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogTouchClickListener(TvCatalogPageActivity activity) {
            super();
            this.activity = activity;
        }

		/** Called when an item is clicked by touch or using another input device, e.g., keyboard */
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    		// position indexes searchItems directly.
    		final MediaItem mediaItem = activity.searchItems.get(position);
    		// onSearchSelected runs for every click; fadeOutBackground is added only in touch mode,
    		// where a tap does not move the selection the way keys do.
    		activity.onSearchSelected(mediaItem);
    		/* if list is in touch mode select the item that was tapped */
            final boolean isTouch = activity.searchList.isInTouchMode();
            if (isTouch) activity.fadeOutBackground(mediaItem, position);
		}
		
}
