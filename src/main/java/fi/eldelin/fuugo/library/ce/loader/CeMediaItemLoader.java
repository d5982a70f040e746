/*
 * Queues load jobs for media items and starts them a few at a time. loadItem picks a job class
 * from the type of the item's raw data and attaches the matching library listener. enqueueJob then
 * appends the job and may start one. Listeners called by the content library post Runnables to the
 * shared handler. Those Runnables find the job in jobs by object id, fill the item, call execute,
 * remove the job, notify listeners and call activateNext, which starts the next unstarted job.
 * jobs, listeners and handler are package-visible because the delivery classes read and change
 * them directly.
 */
package fi.eldelin.fuugo.library.ce.loader;

import android.os.Handler;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Search;
import fi.eldelin.ce.Show;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Iterator;
import java.util.Vector;

/**
 * The loader class for the content model.
 * 
 * Capable of loading four different types of content: shows, playlists,
 * searches and live streams.
 * 
 * Content requests are made by mapping the item to the right type of LoadJob.
 */
public class CeMediaItemLoader implements MediaItemLoader {
    
    /**
     * Holds waiting and started jobs in enqueue order; a job counts as started while its isReady
     * returns true.
     */
    Vector<LoadJob> jobs = new Vector<LoadJob>();
    
    /**
     * Cap on started jobs that enqueueJob checks; activateNext itself does not check it.
     */
    private int maxActiveJobs = 5;
    /**
     * One listener instance is shared by all playlist, live stream and show jobs, while each
     * search job gets its own SearchResultListener bound to its Search.
     */
    private PlaylistUpdateListener playlistListener = new PlaylistUpdateListener(this);
    private LiveStreamEventListener liveStreamListener = new LiveStreamEventListener(this, (byte) 0);
    private ContentEventListener showListener = new ContentEventListener(this, (byte) 0);
    Vector<MediaItemLoadListener> listeners = new Vector<MediaItemLoadListener>();
    /**
     * new Handler() binds to the Looper of the thread that builds the loader, so that thread must
     * have a Looper, and all posted deliveries run on it.
     */
    Handler handler = new Handler();
    /**
     * Time the current run of loads began, in epoch milliseconds; 0 means no run is being timed.
     */
    private long queueStartTime = 0;
    
    public CeMediaItemLoader() {
        
    }
    
    @Override
    public String toString() {
        return "CeMediaItemLoader@queue=" + jobs.size() + ", listeners=" + listeners; 
    }
    
    @Override
    public final void addListener(MediaItemLoadListener list) {
        // Duplicates are skipped, so a listener added twice is still notified once per loaded
        // item.
        if (!listeners.contains(list)) {
            listeners.add(list);    
        }
    }
    
    @Override
    public final void removeListener(MediaItemLoadListener list) {
        listeners.remove(list);    
    }

    @Override
    public final void loadItem(MediaItem item) {
        String message = "addToLoadQueue() - " + item;
        Object source = item.getRawData();
        // Dispatch goes by the runtime class of the raw data; any other type, including null,
        // queues nothing and only builds a warning text.
        if (source instanceof Playlist) {
            PlaylistLoadJob job = new PlaylistLoadJob(item);
            job.setListener(playlistListener);
            this.enqueueJob(job);
        } else if (source instanceof Search) {
            SearchLoadJob job = new SearchLoadJob(item);
            Search search = (Search) source;
            job.setListener(new SearchResultListener(this, search));
            this.enqueueJob(job);            
        } else
            if (source instanceof LiveStream) {
            LiveStreamLoadJob job = new LiveStreamLoadJob(item);
            job.setListener(liveStreamListener);
            this.enqueueJob(job);
        }  else if (source instanceof Show) {
            ShowLoadJob job = new ShowLoadJob(item);
            job.setListener(showListener);
            this.enqueueJob(job);
        } else {
            String warn = "... - WARNING - unsupported content type: " + source;
        }
    }
    
    @Override
    public final void loadItemWithArgs(MediaItem item, Object args) {
        String message = "addToLoadQueue() - " + item + ", " + args;
        Object source = item.getRawData();
        if (source instanceof LiveStream) {
            // args must be a Date, or the job constructor throws IllegalArgumentException before
            // anything is queued.
            LiveStreamLoadJob job = new LiveStreamLoadJob(item, args);
            job.setListener(liveStreamListener);
            this.enqueueJob(job);
        } else {
            String warn = "... - WARNING - unsupported content type: " + source;
        }
    }
    
    /**
     * The job is always queued. It waits if maxActiveJobs jobs are already started, and a later
     * activateNext picks it up after another job finishes.
     */
    private void enqueueJob(LoadJob job) {
        jobs.add(job);
        // Only started jobs are counted, and the new job is not started yet. With 4 started and 2
        // waiting, activateNext starts the first waiting job in queue order, which may be older
        // than this one. With 5 started, nothing starts now.
        int loadingCount = 0;
        for (LoadJob item : jobs) {
            if (item.isReady()) {
                loadingCount++;
            }
        }
        if (loadingCount < maxActiveJobs) {
            activateNext();    
        } else {
            String message = "... - activate later: " + job;
        }
    }
    
    @Override
    public final void cancel() {
        String message = "stop() - " + this;
        // Stops every job and drops pending deliveries before the listeners are removed, so no
        // queued Runnable reports to them afterwards; callers must add listeners again after
        // cancel.
        clearJobs();
        queueStartTime = 0;
        listeners.removeAllElements();
    }
    
    final void activateNext() {
        
        if (!jobs.isEmpty()) {
            LoadJob currentJob = null;
            // The first activation after the timer was reset starts the timing.
            if (queueStartTime == 0) {
                queueStartTime = System.currentTimeMillis();
            }
            // Takes the first unstarted job in queue order; one call starts at most one job.
            Iterator it = jobs.iterator();
            while (it.hasNext()) {
                LoadJob job = (LoadJob) it.next();
                if (!job.isReady()) {
                    currentJob = job;
                    break;
                }
            }
            if (currentJob != null) {
                String message = "activate() - " + currentJob + 
                                ", jobs: " + jobs.size();
                // isLoaded is what starts the job: it marks the job started and asks the library
                // to load.
                currentJob.isLoaded();    
            } else {
                String message = "activateNext() - waiting for last load jobs to finish: " 
                                 + jobs.size();
            }
            
        } else if (jobs.size() == 0) {
            // Elapsed time since the run began, placed in the message before the timer is reset.
            long time = System.currentTimeMillis() - queueStartTime ;
            String message = "activateNext() - no more items to load! " 
                             + "Finished on time: " + time + " ms";
            queueStartTime = 0;
        }
    }
    
    /**
     * The queued job whose priority, the object id, is the given one, or null.
     */
    final LoadJob findJob(int objectId) {
        for (LoadJob job : jobs) {
            if (job.getPriority() == objectId) {
                return job;
            }
        }
        return null;
    }

    /**
     * Stops the job and takes it out of the queue.
     */
    final void finishJob(LoadJob job) {
        // Does not call activateNext, so a caller that frees a slot must start the next job
        // itself.
        job.execute();
        jobs.remove(job);
    }

    private void clearJobs() {
        // execute runs on each job before the clear, so started jobs detach their listeners and
        // cancel their loads.
        for (LoadJob loadJob : jobs) {
            loadJob.execute();
        }
        jobs.clear();
        // A null token removes every pending callback and message on this handler, which includes
        // deliveries the listeners have already posted.
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public final boolean isBusy() {
        // True while any job is queued, whether started or waiting.
        return !jobs.isEmpty();
    }

    @Override
    public final boolean isLoadable(MediaItem item) {
        // An item is refused if its index is blacklisted by MediaItemLoadMonitor or equals the
        // priority (the raw object id) of a queued job, which keeps the same object from being
        // queued twice when callers check here first.
        if (!MediaItemLoadMonitor.isBlacklisted(item.getIndex())) {
            boolean active = false;
            for (LoadJob loadJob : jobs) {
                if (loadJob.getPriority() == item.getIndex()) {
                    active = true;
                    break;
                }
            }
            return !active;    
        }
        String message = "accepts() - REJECTED - item has been added to black list: " + item;
        return false;
        
    }
    
}
