/*
 * Builds the day-by-slot grid used to lay out EPG programs and starts loading it in the
 * background. collect hands a page to an EpgLoadTask, which calls createTimetable; that lists
 * today plus the requested following days. buildTimetable then gives every item its own set of
 * eight three-hour PrimeTime slots per day, bounded by local hour marks. Results reach the caller
 * through EpgCollectorListener.
 */
package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Utility class which Collects EPG Data in a non-blocking way.
 */
public class NewsPaperEpgCollector {

	/** for displaying day headers */
	static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE",
			Locale.getDefault());

	/**
	 * When this is enabled, EPG load task queries use the PrimeTime date
	 * ranges. Otherwise programs are fetched by index.
	 */
	static boolean useExactRange = false;

	/**
	 * Builds the Prime timetable for today and the given number of following
	 * days.
	 */
	static PrimeTimetable createTimetable(Vector<MediaItem> items,
			int extraDays) {
		final Vector<Date> days = new Vector<Date>();
		// Today keeps the current time of day; only the slot builder later snaps each day to hour
		// boundaries.
		Date day = new Date(System.currentTimeMillis());
		days.add(day);
		for (int i = 0; i < extraDays; i++) {
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(day);
			// Setting DAY_OF_MONTH one past its current value relies on lenient Calendar rolling,
			// so day 31 plus one moves into the next month.
			calendar.set(Calendar.DAY_OF_MONTH,
					calendar.get(Calendar.DAY_OF_MONTH) + 1);
			day = calendar.getTime();
			days.add(day);
		}

		return buildTimetable(items, days);
	}

	/**
	 * Starts collecting EPG data in an AsyncTask.
	 */
	public static void collect(EpgPageData page, NewsPaperEpgCollector.EpgCollectorListener listener) {
		new EpgLoadTask(listener).execute(page);
	}

	public static boolean hasEpgDays(MediaItem item) {
		String prop = item.getProperty(MediaItem.Property.EPG_DAYS);
		// A missing or non-numeric EPG_DAYS value lands in the catch and yields false, as does 0.
		try {
			int epgDays = Integer.parseInt(prop);
			if (epgDays != 0) {
				return true;
			} 
		} catch (NumberFormatException ignored) {
		}
		
		return false;
	}

	private static PrimeTimetable buildTimetable(Vector<MediaItem> items,
			Vector<Date> days) {
		final Vector<ItemPrimeTimes> itemRows = new Vector<ItemPrimeTimes>();
		for (MediaItem item : items) {
			final Vector<PrimeTime> primeTimes = new Vector<PrimeTime>();
			for (Date day : days) {
				primeTimes.addAll(buildPrimeTimes(day));
			}

			itemRows.add(new ItemPrimeTimes(item, primeTimes));
		}

		return new PrimeTimetable(itemRows, days);
	}

	private static Vector<PrimeTime> buildPrimeTimes(Date day) {
		final Vector<PrimeTime> slots = new Vector<PrimeTime>();

		int fromUtcHr = 0;
		int toUtcHr = 0;
		final StringBuffer stringBuffer = new StringBuffer();

		Date startDate = atHour(day, 0);
		// Slot i spans hours 3*i to 3*i+3; for example, i = 2 gives the label 6-9 and runs from
		// 06:00 to 09:00 local time.
		for (int i = 0; i < PrimeTime.slotIndexes.length; i++) {
			stringBuffer.append(fromUtcHr);
			stringBuffer.append("-");
			toUtcHr += 3; // 3 hours
			stringBuffer.append(toUtcHr);

			// In the last slot the hour is 24, which lenient Calendar turns into midnight of the
			// following day, so the slots join without a gap.
			final Date endDate = atHour(day, toUtcHr);
			final long start = startDate.getTime();
			final long end = endDate.getTime();
			slots.add(new PrimeTime(stringBuffer.toString(),
					PrimeTime.slotIndexes[i], start, end, day, startDate,
					endDate));
			stringBuffer.delete(0, stringBuffer.length());

			startDate = endDate;
			fromUtcHr += 3;
		}

		return slots;
	}

	private static Date atHour(Date date, int hour) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

public interface EpgCollectorListener {
	public void onEpgLoaded(Vector<MediaItem> results);

	public void onEpgCancelled();
}
}
