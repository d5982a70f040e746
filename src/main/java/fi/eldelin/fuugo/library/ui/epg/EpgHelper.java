package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class EpgHelper {
	/**
	 * Calculates the elapsed time since the start time of given program.
	 * 
	 * @param program
	 *            the program
	 */
	public static int elapsedSinceStart(ProgramItem program) {
		// Milliseconds since the program start, negative before it starts.
		Calendar cal = Calendar.getInstance();
		long now = cal.getTimeInMillis();
		cal.setTime(program.getStartTime());
		long elapsed = now - cal.getTimeInMillis();
		return (int) elapsed;
	}

	/**
	 * Milliseconds since startMillis, narrowed to int; a start 90 seconds ago gives 90000.
	 */
	public static int elapsedSince(long startMillis) {
		long now = Calendar.getInstance().getTimeInMillis();
		long elapsed = now - startMillis;
		return (int) elapsed;
	}

	/**
	 * Half-open range: true at startMillis, false at endMillis.
	 */
	public static boolean isNowBetween(long startMillis, long endMillis) {
		final long now = new Date().getTime();
		return now >= startMillis && now < endMillis;
	}

	/**
	 * True only for a LiveContainer whose start falls on an earlier day than today. A
	 * null start gives false.
	 */
	public static boolean isLiveFromPreviousDay(MediaItem item) {
		if (item instanceof LiveContainer) {
			final LiveContainer liveItem = (LiveContainer) item;
			final Date itemStartTime = liveItem.getStartTime();
			if (itemStartTime != null) {
				final Calendar cal1 = Calendar.getInstance();
				final Calendar cal2 = Calendar.getInstance();
				cal2.setTime(itemStartTime);
				if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)
						|| (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
						&& cal1.get(Calendar.DAY_OF_YEAR) > cal2
						.get(Calendar.DAY_OF_YEAR))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Index of the first non-recording ProgramItem airing now (start inclusive, end exclusive), or
	 * -1 if there is none.
	 */
	public static int indexOfCurrentProgram(Vector<MediaItem> items) {
		Date now = new Date();
		for (MediaItem item : items) {
			if (item instanceof ProgramItem) {
				ProgramItem program = (ProgramItem) item;
				if (!program.isRecording() && now.compareTo(program.getStartTime()) >= 0 && now.compareTo(program.getEndTime()) < 0) {
					return items.indexOf(item);
				}
			}
		}

		return -1;
	}

	public static MediaItem getCurrentProgram(Vector<MediaItem> items) {
		int index = indexOfCurrentProgram(items);
		if (index >= 0) {
			return items.get(index);
		}

		return null;
	}

	/**
	 * Returns the element right after the current program, whatever its type. Null when nothing is
	 * current or the current one is last.
	 */
	public static MediaItem getNextProgram(Vector<MediaItem> items) {
		MediaItem nextProgram = null;
		final int index = indexOfCurrentProgram(items);
		if (index >= 0 && index < items.size() - 1) {
			nextProgram = items.get(index + 1);
		}
	
		return nextProgram;
	}

	/**
	 * Checks how many days, counted from today, the start times of the given
	 * LiveContainers span.
	 * @param si the LiveContainers
	 */
	public static int countDays(Vector<LiveContainer> si) {
		// initialDay is today's day of year, read when the first item with a start time is
		// reached.
		int initialDay = -1;
		int span = 0;
		for (LiveContainer liveItem : si) {
			int day = 0;
			final Date itemStartTime = liveItem.getStartTime();
			if (itemStartTime != null) {
				final Calendar cal1 = Calendar.getInstance();
				if (initialDay == -1) {
					initialDay = cal1.get(Calendar.DAY_OF_YEAR);
				}

				final Calendar cal2 = Calendar.getInstance();
				cal2.setTime(itemStartTime);
				day = cal2.get(Calendar.DAY_OF_YEAR) - initialDay;
				if (day > span) {
					span = day;
				}
			}
		}

		// Span plus one: items all from today give 1, and a latest start two days ahead gives 3.
		// Items before today never lower it.
		return span + 1;
	}

	/**
	 * Checks if any of the given {@link MediaItem}'s are ongoing and returns the
	 * ones that are.
	 * 
	 * @return possibly an empty Vector
	 */
	public static Vector<MediaItem> getCurrentPrograms(Vector<MediaItem> items) {
		// Same test as indexOfCurrentProgram, but every match is kept, in list order.
		final Vector<MediaItem> currentItems = new Vector<MediaItem>();
		final Date now = new Date();
		for (MediaItem item : items) {
			if (item instanceof ProgramItem) {
				final ProgramItem pi = (ProgramItem) item;
				if (!pi.isRecording()
						&& now.compareTo(pi.getStartTime()) >= 0
						&& now.compareTo(pi.getEndTime()) < 0) {
					currentItems.add(pi);
				}
			}
		}

		return currentItems;
	}

	/**
	 * Collapses the live containers of a page, so that their programs are loaded afresh for the
	 * page. Returns the same list.
	 */
	public static Vector<LiveContainer> prepareLiveItems(Vector<LiveContainer> items) {
		for (LiveContainer item : items) {
			item.setExpanded(false);
		}
		return items;
	}

	private EpgHelper() {}
}
