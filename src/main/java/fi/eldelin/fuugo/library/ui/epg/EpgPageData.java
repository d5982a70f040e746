/*
 * Mutable holder for one EPG page: its live containers, the number of channel slots to fill, the
 * day count for the timetable, and the loaded result items, which are stored separately through
 * setItems.
 */
package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

public class EpgPageData {

	private final Vector<LiveContainer> liveItems = new Vector<LiveContainer>();
	private Vector<MediaItem> items = null;
	public final int pageNumber;
	private int slotCount = 5;
	/**
	 * Starts at 1, which the load task turns into zero extra days, so only today; each advanceDay
	 * adds one following day.
	 */
	private int currentDay = 1;

	public EpgPageData(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public final void setSlotCount(int slotCount) {
		this.slotCount = slotCount;
	}

	public final int getSlotCount() {
		return slotCount;
	}

	public final Vector<LiveContainer> getLiveItems() {
		return liveItems;
	}

	/** Replaces the live items with the given ones, which may be this page's own list. */
	public final void setLiveItems(Vector<LiveContainer> items) {
		// Without this check, clearing first would empty the source list before addAll copies it.
		if (items != liveItems) {
			liveItems.clear();
			liveItems.addAll(items);
		}
	}

	@Override
	public String toString() {
		return "EpgPageData@pageNumber=" + pageNumber + ", items="
				+ liveItems.size();
	}

	public final void setItems(Vector<MediaItem> results) {
		this.items = results;
	}

	public final Vector<MediaItem> getItems() {
		return items;
	}

	public final boolean containsItem(MediaItem item) {
		return liveItems.contains(item);
	}

	public final void setCurrentDay(int day) {
		this.currentDay = day;
	}

	public final void advanceDay() {
		currentDay++;
	}

	public final int getCurrentDay() {
		return currentDay;
	}
}
