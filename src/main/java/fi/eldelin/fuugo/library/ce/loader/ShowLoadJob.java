/*
 * Loads one show's data as a LoadJob: isLoaded marks the job started and registers the listener
 * with the show, and execute clears the flag and removes the listener.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.ContentListener;
import fi.eldelin.ce.Show;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public class ShowLoadJob implements LoadJob {
    private final MediaItem item;
    private final Show show;
    private ContentListener listener;
    private boolean started = false;
    
    ShowLoadJob(MediaItem mediaItem) {
        item = mediaItem;
        show = (Show) item.getRawData();
    }
    
    final void setListener(ContentListener contentListener) {
        listener = contentListener;
    }
    
    @Override
    public String toString() {
        return "ShowLoadJob@item=" + item.getId() + ", id=" + item.getIndex();
    }
    
    @Override
    public final int getPriority() {
        // The show's object id, which the deliveries from ContentEventListener match against.
        return show.getObjectId();
    }

    @Override
    public final boolean isReady() {
        return started;
    }

    @Override
    public final MediaItem getMediaItem() {
        return item;
    }

    @Override
    public final boolean isLoaded() {
        started = true;
        show.addListener(listener);
        // A load is requested only when the show has no data yet; otherwise no load call is made
        // here.
        if (!show.hasData()) {
            show.loadData();                
        }
        return false;
    }

    @Override
    public final void execute() {
        started = false;
        show.removeListener(listener);
    }
}
