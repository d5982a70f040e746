package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Date;
import java.util.Vector;

/**
 * The Prime time slots of one {@link MediaItem}.
 */
final class ItemPrimeTimes {
	public final MediaItem item;
	public final Vector<PrimeTime> primeTimes;

	/**
	 * For storing all programs in an assembled linear Vector.
	 */
	public Vector<MediaItem> assembledPrograms;

	/**
	 * 
	 * @param primeTimes
	 *            the structure to store Prime time slots
	 */
	public ItemPrimeTimes(MediaItem item, Vector<PrimeTime> primeTimes) {
		this.item = item;
		this.primeTimes = primeTimes;
	}

	/**
	 * Returns this item's PrimeTime for given slot and day, or null if there
	 * is none.
	 */
	public final PrimeTime findPrimeTime(int slot, Date day) {
		// Linear scan. The day must equal the slot's Date, which holds for dates taken from the
		// same days list.
		for (PrimeTime pt : primeTimes) {
			if (pt.day.equals(day) && pt.slotIndex == slot) {
				return pt;
			}
		}
		return null;
	}

	/**
	 * Rebuilt on each call. Flattens the slots in day-then-slot order, including placeholders and
	 * separators.
	 */
	public final void assemblePrograms() {
		assembledPrograms = new Vector<MediaItem>();
		for (PrimeTime pt : primeTimes) {
			assembledPrograms.addAll(pt.programs);
		}
	}
}
