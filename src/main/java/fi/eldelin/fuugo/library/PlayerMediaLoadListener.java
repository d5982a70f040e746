package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.player2.VideoInitializationException;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Appends newly loaded items to the player's media list and video list.
 */
final class PlayerMediaLoadListener implements MediaItemLoadListener{
	
	final PlayerActivity activity;
	
    PlayerMediaLoadListener(final PlayerActivity activity){
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener#onMediaItemLoaded(fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener, fi.eldelin.fuugo.template.api.mediaitem.MediaItem, boolean)
     */
    @Override
    public final void onMediaItemLoaded(final MediaItemLoadListener loader, final MediaItem item, final boolean full) {
        // Only container results are used. Single items are ignored, and the full flag is not
        // consulted.
        if(item instanceof MediaContainer){
        	MediaContainer container = (MediaContainer) item;
        	String loadMessage = "onLoaded() - loading more finished: "+container+", size: "+container.getItems().size();
        	Vector<MediaItem> items = container.getItems();
        	// The loader has refilled the container with all of its items; the videos are rebuilt
        	// from them, and the section follows only once the conversion has worked.
        	try {
				Vector videos = activity.createVideos(items);
				// A section made from the container holds this same vector; another one is refilled.
				if (activity.playerFragment.getSection().getItemList() != items) {
					activity.playerFragment.getSection().getItemList().clear();
					activity.playerFragment.getSection().getItemList().addAll(items);
				}
				activity.playerFragment.setVideos(videos);
			} catch (VideoInitializationException e) {
				e.printStackTrace();
			}
		}
    }
}
