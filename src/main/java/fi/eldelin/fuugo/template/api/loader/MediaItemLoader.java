package fi.eldelin.fuugo.template.api.loader;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * loadItem() and loadItemWithArgs() return nothing. Completion is therefore seen only through
 * listeners registered with addListener(), each reached via onMediaItemLoaded().
 */
public interface MediaItemLoader {

	/**
	 * Checks if MediaItem is loadable.
	 * 
	 * @param item
	 *            item to check
	 * @return true, if item is loadable
	 */
	public abstract boolean isLoadable(MediaItem item);

	/**
	 * Checks if loader is busy.
	 * 
	 * @return true, if loader is busy
	 */
	public abstract boolean isBusy();

	/**
	 * Queues loading of MediaItem data.
	 * 
	 * @param item
	 *            MediaItem to load
	 */
	public abstract void loadItem(MediaItem item);

	/**
	 * Queues loading of MediaItem data.
	 * 
	 * @param item
	 *            MediaItem to load
	 * @param args
	 *            implementation specific arguments
	 */
	public abstract void loadItemWithArgs(MediaItem item, Object args);

	void cancel();

	void removeListener(MediaItemLoadListener listener);

	void addListener(MediaItemLoadListener listener);

}
