/*
 * Runs on the loader's handler thread to finish a live-stream job once its programs are loaded. It
 * finds the first queued job whose priority equals the object id. On success it turns the stream's
 * programs into ProgramItems, stores them and the start date in the LiveContainer, ends and
 * removes the job, tells every listener and starts the next job. A failure ends and removes the
 * job only if it was started, and tells no listener.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Iterator;
import java.util.Vector;

final class ProgramsLoadedDelivery implements Runnable {
    final LiveStreamEventListener parent;
    final int objectId;
    final boolean succeeded;
    final int programCount;
    /**
     * The target date string of the load, parsed back with TextHelper.parseDate as the container's
     * start time.
     */
    final String key;
    
    ProgramsLoadedDelivery(LiveStreamEventListener listener, int jobId, 
                           boolean success, int size, String idKey) {
        parent = listener;
        objectId = jobId;
        succeeded = success;
        programCount = size;
        key = idKey;
    }
    
    @Override
    public final void run() {
        LoadJob job = null;
        Iterator it = parent.loader.jobs.iterator();
        while (it.hasNext()) {
            LoadJob item = (LoadJob) it.next();
            if (item.getPriority() == objectId) {
                job = item;
                break;
            }
        }
        if (job == null) {
            String warn = "findLoadJobById() - WARNING - unable to find: " 
                          + objectId;
        }
        if (job != null) {
            if (succeeded) {
                // An empty result counts as a failure toward the blacklist, yet the job still
                // completes below.
                if (programCount == 0) {
                    MediaItemLoadMonitor.recordFailure(objectId);
                }
                // The item must be a LiveContainer, or this cast throws.
                LiveContainer container = (LiveContainer) job.getMediaItem();
                Vector<MediaItem> items = new Vector<MediaItem>();
                // getPrograms() is called without the date, unlike the count, which came from
                // getPrograms(targetDate).
                final VectorProgram programs = ((LiveStream) container.getRawData()).getPrograms();
                for (int i = 0; i < programs.size(); i++) {
                    items.add(CeMediaItemFactory.createProgramItem(programs.get(i)));
                }
                container.setItems(items);
                container.setStartTime(TextHelper.parseDate(key));
                String message = "removeLoadJob() - " + job;
                // execute cancels with the same date key and clears started, so the job is removed
                // before activateNext to avoid a restart.
                job.execute();
                parent.loader.jobs.remove(job);    
                Iterator list = parent.loader.listeners.iterator();
                while (list.hasNext()) {
                    MediaItemLoadListener listener = (MediaItemLoadListener) list.next();
                    listener.onMediaItemLoaded(listener, job.getMediaItem(), true);    
                }
                parent.loader.activateNext();
            } else {
                if (job != null && job.isReady()) {
                    String message1 = "removeLoadJob() - " + job;
                    job.execute();
                    parent.loader.jobs.remove(job);
                    parent.loader.activateNext();
                }            
            }    
        }
    }
}
