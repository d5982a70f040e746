package fi.eldelin.fuugo.template.api.loader;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * A unit of loading work. isReady() decides whether it gets queued, and execute() does the
 * loading.
 */
public interface LoadJob {

	/**
	 * Performs the actual data loading.
	 */
	public abstract void execute();

	/**
	 * Check if job should be queued for execution or not.
	 * 
	 * @return <b>true</b> if job must be executed, <b>false</b> otherwise.
	 */
	public abstract boolean isReady();

	public abstract MediaItem getMediaItem();
	
	public abstract boolean isLoaded();

	public abstract int getPriority();

}
