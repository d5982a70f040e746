/*
 * Runs on the loader's handler thread to finish a search job. It finds the first queued job with
 * the matching priority. Only if that job was started does it end and remove the job, put the
 * results into its MediaContainer, tell every listener and start the next job. Results for a job
 * that is missing or not started are dropped.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;

import java.util.Iterator;
import java.util.Vector;

final class SearchResultsDelivery implements Runnable {

    final CeMediaItemLoader loader;
    final int jobId; 
    final Vector results;
    
    SearchResultsDelivery(CeMediaItemLoader itemLoader, int id, Vector items) {
        loader = itemLoader;
        jobId = id;
        results = items;
    }
    
    @Override
    public final void run() {
        LoadJob job = null;
        Iterator it = loader.jobs.iterator();
        while (it.hasNext()) {
            LoadJob item = (LoadJob) it.next();
            if (item.getPriority() == jobId) {
                job = item;
                break;
            }
        }
        if (job == null) {
            String warn = "findLoadJobById() - WARNING - unable to find: " 
                          + jobId;
        }
        if (job != null && job.isReady()) {
            String message = "removeLoadJob() - " + job;
            job.execute();
            // execute clears started, so the job must be removed before activateNext; otherwise
            // it would be picked and started again.
            loader.jobs.remove(job);    
            // The item must be a MediaContainer, or this cast throws.
            MediaContainer container = (MediaContainer) job.getMediaItem();
            container.setItems(results);
            Iterator list = loader.listeners.iterator();
            while (list.hasNext()) {
                MediaItemLoadListener listener = (MediaItemLoadListener) list.next();
                listener.onMediaItemLoaded(listener, container, true);    
            }
            loader.activateNext();
        }
        
    }

}
