package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/** Load listener that refreshes the result list as media items load */ 
final class TvCatalogLoadListener implements MediaItemLoadListener {

	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final TvCatalogPageActivity activity;
        
   	// code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogLoadListener(TvCatalogPageActivity activity) {
            super();
            this.activity = activity;
        }

        /** Called when a media item has been loaded */
		@Override
		public final void onMediaItemLoaded(MediaItemLoadListener loader, MediaItem mi, boolean next) {
			// Every loaded item refreshes the whole result list.
			activity.resultAdapter.notifyDataSetChanged();
			/* refresh the selected item once it has loaded */
			if (activity.selectedItem == mi) {
				// The == check compares references, so only the exact selected object is
				// refreshed, not an equal copy.
				activity.showItemInfo(mi);
			}
		}
	
}
