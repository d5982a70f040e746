/*
 * Holds one row of PrimeTime slots per media item over a shared list of days, and evens the rows
 * out for column layout. fillPlaceholders pads each row's slot to the longest count among all rows
 * for that day and slot. addDaySeparators then prefixes each non-empty slot that follows a row's
 * first non-empty slot with a separator.
 */
package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Date;
import java.util.Vector;

/**
 * PrimeTimetable is a helper class to ensure each PrimeTime slot has the
 * same amount of items. This is done by adding special placeholder items only
 * (real Program items are NOT added).
 * 
 */
final class PrimeTimetable {
	/**
	 * For storing dates we're going to display
	 */
	private Vector<Date> days = new Vector<Date>();

	final Vector<ItemPrimeTimes> itemRows;

	PrimeTimetable(Vector<ItemPrimeTimes> itemRows, Vector<Date> days) {
		this.itemRows = itemRows;
		this.days.addAll(days);
	}

	public final Vector<PrimeTime> getPrimeTimesFor(MediaItem item) {
		for (ItemPrimeTimes itemRow : itemRows) {
			// Rows match on getIndex rather than identity, so the first row with an equal index
			// wins; no match gives null.
			if (itemRow.item.getIndex() == item.getIndex())
				return itemRow.primeTimes;
		}

		return null;
	}

	public final void fillPlaceholders() {
		for (Date day : days) {
			for (int i = 0; i < PrimeTime.slotIndexes.length; i++) {
				final int slot = PrimeTime.slotIndexes[i];
				int primeTimeAmount = 0;
				for (ItemPrimeTimes itemRow : itemRows) {
					final PrimeTime pt = itemRow.findPrimeTime(slot, day);
					final int currentAmount = pt.getProgramCount();
					if (currentAmount > primeTimeAmount) {
						primeTimeAmount = currentAmount;
					}
				}
				if (primeTimeAmount > 0) {
					for (ItemPrimeTimes itemRow : itemRows) {
						final PrimeTime pt = itemRow.findPrimeTime(slot, day);
						if (pt.getProgramCount() < primeTimeAmount) {
							pt.ensureSize(primeTimeAmount);
						}
					}
				}
			}
		}
	}

	public final void addDaySeparators() {
		boolean first = true;
		for (ItemPrimeTimes itemRow : itemRows) {
			boolean hitPrimeTime = false;
			for (PrimeTime ptime : itemRow.primeTimes) {
				if (hitPrimeTime) {
					// Only the first row's separators carry a label, a short weekday name followed
					// by the range such as 0-3; the other rows get an empty label so that the
					// columns stay aligned.
					String dayLabel = first ? (new StringBuffer()
							.append(NewsPaperEpgCollector.dayFormat
									.format(ptime.day)).append(" ")
							.append(ptime.rangeLabel).toString()) : "";
					ptime.addDaySeparator(dayLabel);
				}
				if (ptime.getProgramCount() > 0)
					hitPrimeTime = true;
			}
			if (first)
				first = false;
		}
	}
}
