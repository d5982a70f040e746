package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.DaySeparator;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Date;
import java.util.Vector;

/**
 * Prime Time is a short time slot of a day. These are used to organize
 * Programs in timeslots, so that channels with a different number of programs
 * during the same time can be padded with placeholders per slot.
 * 
 * @see ItemPrimeTimes
 * @see PrimeTimetable
 */
final class PrimeTime {

	/**
	 * Slot index numbers of the prime times of a day.
	 */
	public static final int[] slotIndexes = new int[8];

	static {
		// Slot i is the i-th 3-hour block of a day; the array length sets how many slots each day
		// has.
		slotIndexes[0] = 0;
		slotIndexes[1] = 1;
		slotIndexes[2] = 2;
		slotIndexes[3] = 3;
		slotIndexes[4] = 4;
		slotIndexes[5] = 5;
		slotIndexes[6] = 6;
		slotIndexes[7] = 7;
	}
	
	/**
	 * The representation of prime time's start hour and end hour, e.g. 0-3.
	 */
	final String rangeLabel;
	
	/** this is to be used for understanding the time slot without using long */
	final int slotIndex;
	
	/**
	 * Epoch bounds, still read by the index-based program query.
	 */
	@Deprecated
	private final long startMillis, endMillis;
	
	final Date day;
	final Date startDate;
	final Date endDate;

	/**
	 * Programs and placeholders of this slot.
	 */
	Vector<MediaItem> programs = new Vector<MediaItem>();

	/**
	 * @param rangeLabel start and end hour of the slot
	 * @param slotIndex index of the slot within the day
	 * @param startMillis epoch start millis
	 * @param endMillis epoch end millis
	 * @param day the day of the slot
	 * @param startDate start of the slot
	 * @param endDate end of the slot
	 */
	PrimeTime(String rangeLabel, int slotIndex, long startMillis, long endMillis,
			Date day, Date startDate, Date endDate) {
		this.rangeLabel = rangeLabel;
		this.slotIndex = slotIndex;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.day = day;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	public String toString() {
		return "PrimeTime@day=" + day + ", range=" + rangeLabel;
	}

	public final void addProgram(ProgramItem item) {
		programs.add(item);
	}

	/**
	 * Pads with placeholder programs up to size. Does nothing when the slot already holds that
	 * many.
	 */
	public final void ensureSize(int size) {
		if (programs.size() < size) {
			boolean isDone = false;
			while (!isDone) {
				programs.add(CeMediaItemFactory
						.createPlaceholderProgramItem());
				// Each pass adds one item starting below size, so an exact match is reached.
				if (programs.size() == size)
					isDone = true;
			}
		}
	}

	/**
	 * The separator goes first so it leads this slot's column. Empty slots get none.
	 */
	public final void addDaySeparator(String dayLabel) {
		if (programs.size() > 0) { // no point in inserting if this didn't have
			// any programs
			final CeMediaItemFactory.DaySeparator separator = new CeMediaItemFactory.DaySeparator(dayLabel);
			programs.insertElementAt(separator, 0);
		}
	}

	@Deprecated
	public final long getStartMillis() {
		return startMillis;
	}

	@Deprecated
	public final long getEndMillis() {
		return endMillis;
	}

	public final int getProgramCount() {
		return programs.size();
	}
}
