package fi.eldelin.fuugo.template.api.mediaitem;

import java.util.Vector;

/**
 * Interface for containers.
 */
public interface MediaContainer extends MediaItem {

	/**
	 * Adds MediaItem to container's item list
	 * 
	 * @param item
	 *            MediaItem to add
	 */
	public abstract void addItem(MediaItem item);

	/**
	 * Set container's item list
	 * 
	 * @param items
	 *            MediaItems as Vector<MediaItem>
	 */
	public abstract void setItems(Vector<MediaItem> items);

	/**
	 * Set expanded flag
	 * 
	 * @param mExpanded
	 */
	public abstract void setExpanded(boolean mExpanded);

	/**
	 * Get item list of container/live EPG items
	 * 
	 * @return Vector<MediaItem>
	 */
	public abstract Vector<MediaItem> getItems();

	/**
	 * Checks if container has items
	 * 
	 * @return true if container is empty
	 */
	public abstract boolean isEmpty2();

	/**
	 * Returns sub-title
	 * 
	 * @return String
	 */
	public abstract String getSubtitle();

}
