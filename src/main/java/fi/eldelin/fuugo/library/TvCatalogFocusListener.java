package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/** Implements the listener for changes in the selected item in result list */ 
final class TvCatalogFocusListener implements AdapterView.OnItemSelectedListener {
	
	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final TvCatalogPageActivity activity;
        
   	// code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogFocusListener(TvCatalogPageActivity activity) {
            super();
            this.activity = activity;
        }

		/** Called when an item is selected */
		@Override
		public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Indexes resultItems, not searchItems; position must match that list's order.
			final MediaItem mediaItem = activity.resultItems.elementAt(position);
    		// TvCatalogLoadListener makes the same showItemInfo call when the selected item
    		// finishes loading.
    		activity.showItemInfo(mediaItem);
		}

		/** Called when no item at all is selected */
		@Override
		public final void onNothingSelected(AdapterView<?> parent) {
			// don't do anything
		}
		
}
