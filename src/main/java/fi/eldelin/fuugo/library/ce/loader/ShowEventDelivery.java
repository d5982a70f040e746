/*
 * Runs on the loader's handler thread to finish a show job after a content event. It finds the
 * first queued job whose priority equals the object id. On success it builds season items from the
 * show with CeMediaItemFactory, stores them in the MediaContainer, ends and removes the job, tells
 * every listener and starts the next job. On failure the job is ended and removed only if it was
 * started, and no listener is told.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.Show;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Iterator;
import java.util.Vector;

final class ShowEventDelivery implements Runnable {
    final ContentEventListener parent;
    final int objectId;
    final boolean succeeded;
    
    ShowEventDelivery(ContentEventListener listener, int jobId, boolean success) {
        parent = listener;
        objectId = jobId;
        succeeded = success;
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
            // Success is handled whether or not the job is marked started, unlike the failure
            // branch.
            if (succeeded) {
                // The item must be a MediaContainer whose raw data is a Show, or the casts throw.
                MediaContainer container = (MediaContainer) job.getMediaItem();
                Vector<MediaItem> items = new Vector<MediaItem>();
                final Show show = (Show) container.getRawData();
                items.addAll(CeMediaItemFactory.createSeasonItems(show));
                container.setItems(items);
                String message = "removeLoadJob() - " + job;
                // execute clears started, so the job is removed before activateNext to keep it
                // from being restarted.
                job.execute();
                parent.loader.jobs.remove(job);    
                Iterator list = parent.loader.listeners.iterator();
                while (list.hasNext()) {
                    MediaItemLoadListener listener = (MediaItemLoadListener) list.next();
                    listener.onMediaItemLoaded(listener, job.getMediaItem(), true);    
                }
                parent.loader.activateNext();
            } else {
                // A job that has not started is left queued, so activateNext can still start it
                // later.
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
