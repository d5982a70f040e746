/*
 * Wraps the program-guide load of one live stream for a single date as a LoadJob. isLoaded marks
 * the job started and requests programs for targetDate. execute clears the flag and cancels the
 * load for the same date with the same listener. setListener must be called before isLoaded, as
 * CeMediaItemLoader does right after construction.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.LiveStreamListener;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Date;

public class LiveStreamLoadJob implements LoadJob {
    private final MediaItem item;
    private final LiveStream stream;
    private LiveStreamListener listener;
    private boolean started = false;
    /**
     * Date string built once with TextHelper.formatDate, from today or from the Date argument, and
     * used for both the load and the cancel.
     */
    private final String targetDate;
    
    LiveStreamLoadJob(MediaItem mediaItem) {
        item = mediaItem;
        stream = (LiveStream)item.getRawData();
        targetDate = TextHelper.formatDate(new Date());
    }
    
    LiveStreamLoadJob(MediaItem mediaItem, Object args) {
        if (!(args instanceof Date)) {
            throw new IllegalArgumentException("Param must be Date!");
        }
        Date date = (Date) args;
        item = mediaItem;
        stream = (LiveStream) item.getRawData();
        targetDate = TextHelper.formatDate(date);
    }
    
    final void setListener(LiveStreamListener list) {
        listener = list;
    }
    
    @Override
    public String toString() {
        return "LiveStreamLoadJob@item=" + item.getId() 
            + ", " + item.getIndex() + ", target date: " + targetDate;
    }
    
    @Override
    public final int getPriority() {
        // Jobs for the same stream on different dates share this value, so isLoadable refuses a
        // second one while the first is queued.
        return stream.getObjectId();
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
        stream.loadPrograms(listener, targetDate);
        return false;
    }

    @Override
    public final void execute() {
        started = false;
        stream.cancelLoad(listener, targetDate);
    }
}
