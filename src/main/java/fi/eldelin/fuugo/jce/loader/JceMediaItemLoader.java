/*
 * Queues load jobs for media containers and starts them by calling isLoaded. A new job starts only
 * while fewer than maxActive jobs are running. Each job reports back through LoadListener, is
 * removed, and the next unstarted job is started. Loaded items are added to the container and
 * every registered MediaItemLoadListener is notified. Indexes that MediaItemLoadMonitor has
 * blacklisted are refused by isLoadable.
 */
package fi.eldelin.fuugo.jce.loader;

import android.os.Handler;

import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class JceMediaItemLoader implements LoadListener, MediaItemLoader {
	
	private Vector<LoadJob> jobs = new Vector<LoadJob>();
	private int maxActive = 5;
	private Vector<MediaItemLoadListener> listeners = new Vector<MediaItemLoadListener>();
	private Handler handler = new Handler();
	private long loadStartTime = 0;
	
	@Override
	public String toString(){
		return "JceMediaItemLoader@queue=" + jobs.size() + ", listeners=" + listeners;
	}
	
	@Override
	public final void addListener(MediaItemLoadListener listener){
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	@Override
	public final void removeListener(MediaItemLoadListener listener){
		listeners.remove(listener);
	}
	
	@Override
	public final void loadItem(MediaItem item) {
		final String s = "addToLoadQueue() - " + item;
		if (item instanceof LiveContainer) {
			// With no explicit date, a live container loads for the current date as formatted by
			// TextHelper.
			enqueueLive((MediaContainer)item, new Date());
		}
		else if (item instanceof MediaContainer) {
			JceLoadJob task = new JceLoadJob((MediaContainer)item);
			task.setListener(this);
			enqueue(task);
		}
	}
	
	@Override
	public final void loadItemWithArgs(MediaItem item, Object args) {
		String s = "addToLoadQueue() - " + item + ", " + args;
		// Only a LiveContainer with a Date argument is queued; any other combination is ignored.
		if(item instanceof LiveContainer){
			if(args instanceof Date) {
				enqueueLive((MediaContainer)item, (Date)args);
			}
		}
	}
	
	private void enqueueLive(MediaContainer container, Date date){
		String formattedDate = TextHelper.formatDate(date);
		JceLoadJob task = new JceLoadJob(container, formattedDate);
		task.setListener(this);
		enqueue(task);
	}
	
	private void enqueue(LoadJob task) {
		jobs.add(task);
		
		// Counts started jobs. For example, with five already running the new job stays queued
		// until one finishes and activateNext reaches it.
		int active = 0;
		for (LoadJob job : jobs) {
			active += (job.isReady()? 1 : 0);
		}
		
		if (active < maxActive) {
			activateNext();
		}
		else {
			String s = "... - activate later: " + task;
		}
	}
	
	@Override
	public final void cancel(){
		String s = "stop() - " + this;
		clearJobs();
		loadStartTime = 0;
		listeners.removeAllElements();
	}
	
	private void activateNext(){
		if (!jobs.isEmpty()) {
			
			// Zero marks an idle loader, so the timer is set only when a batch begins.
			if (loadStartTime == 0) {
				loadStartTime = System.currentTimeMillis();
			}
			
			LoadJob activeJob = null;
			// Jobs start in queue order; the first job not yet started is chosen.
			for (LoadJob job : jobs) {
				if (!job.isReady()) {
					activeJob = job;
					break;
				}
			}
			
			if (activeJob != null) {
				String s = "activate() - " + activeJob + ", jobs: " + jobs.size();
				activeJob.isLoaded();
			}
			else {
				String s = "activateNext() - waiting for last load jobs to finish: " + jobs.size();
			}
		}
		else if (jobs.size() == 0) {
			long t2 = System.currentTimeMillis() - loadStartTime;
			String s = "activateNext() - no more items to load! Finished on time: " + t2 + " ms";
			loadStartTime = 0;
		}
	}
	
	private void removeJob(LoadJob job){
		String s = "removeLoadJob() - " + job;
		// execute clears the job's active flag and listener before it leaves the queue.
		job.execute();
		jobs.remove(job);
	}
	
	private void clearJobs(){
		for (LoadJob job : jobs) {
			job.execute();
		}
		jobs.clear();
		// Also drops any pending Handler callbacks and messages.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public final boolean isBusy(){
		return !jobs.isEmpty();
	}

	@Override
	public final boolean isLoadable(MediaItem item) {
		if(!MediaItemLoadMonitor.isBlacklisted(item.getIndex())) {
			boolean b = false;

			Iterator<LoadJob> i = jobs.iterator();
			while (i.hasNext()) {
				// Priority equals the container index, so an item whose job is already queued is
				// not loadable again.
				if (i.next().getPriority() == item.getIndex()) {
					b = true;
					break;
				}
			}

			return !b;
		}
		
		String s = "accepts() - REJECTED - item has been added to black list: " + item;
		return false;
	}
	
	@Override
	public final void onLoaded(LoadJob lj, Vector<MediaItem> items) {
	    String s = "onLoaded() - " + lj + ", items found: " + items.size();
	    // Results for jobs no longer active, such as those cleared by cancel, are ignored.
	    if (lj.isReady()) {
	    	if (items.size() == 0) {
	    		// An empty result counts toward blacklisting this container index.
	    		MediaItemLoadMonitor.recordEmptyLoad(lj.getPriority());
	    	}

	    	// Removing the job first frees its slot, so the activateNext call below can start a
	    	// replacement.
	    	removeJob(lj);
	    	
	    	MediaContainer container = (MediaContainer)lj.getMediaItem();
	    	
	    	for (MediaItem item : items) {
	    		container.addItem(item);
	    	}
	    	
	    	// notify all listeners about loaded assets
	    	for (MediaItemLoadListener listener : listeners) {
	    		listener.onMediaItemLoaded(listener, container, true);
	    	}
	    	
	    	activateNext();
	    }
	}
	
	@Override
	public final void onFailed(LoadJob lj) {
		String s = "onFailed() - ERROR - " + lj;
	    // A failure does not count toward the blacklist; the job is dropped and the next one is
	    // started.
	    if (lj.isReady()) {
	    	removeJob(lj);
	    	activateNext();
	    }
	}
}
