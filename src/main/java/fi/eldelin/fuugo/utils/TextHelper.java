package fi.eldelin.fuugo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns dates, times and durations into text and back: ISO 8601 times from the feeds, the day keys
 * that EPG loads use, clock times and durations for the player and the EPG.
 */
public final class TextHelper {

	private TextHelper() {
	}

	/**
	 * Parses an ISO 8601 date and time such as "2014-05-20T18:00:00+03:00", with an optional
	 * fraction of seconds and a zone of "Z", "+hh:mm", "+hhmm" or none (local time). Returns null
	 * for null or other text.
	 */
	public static Date parseIsoDate(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim();
		TimeZone zone = TimeZone.getDefault();
		if (s.endsWith("Z") || s.endsWith("z")) {
			zone = TimeZone.getTimeZone("UTC");
			s = s.substring(0, s.length() - 1);
		} else {
			int sign = Math.max(s.lastIndexOf('+'), s.lastIndexOf('-'));
			if (sign > s.indexOf('T') && s.indexOf('T') > 0) {
				String offset = s.substring(sign + 1).replace(":", "");
				if (offset.length() != 4) {
					return null;
				}
				zone = TimeZone.getTimeZone("GMT" + s.charAt(sign) + offset.substring(0, 2) + ":" + offset.substring(2));
				s = s.substring(0, sign);
			}
		}
		int dot = s.indexOf('.');
		if (dot > 0) {
			s = s.substring(0, dot);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		format.setTimeZone(zone);
		format.setLenient(false);
		try {
			return format.parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * The day key of a date, "yyyy-MM-dd" in local time.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}

	/**
	 * The start of the day that a key of formatDate names, or null if the text is no such key.
	 */
	public static Date parseDate(String key) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		format.setLenient(false);
		try {
			return format.parse(key);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Clock time of a date, "HH:mm".
	 */
	public static String formatTime(Date date) {
		return new SimpleDateFormat("HH:mm", Locale.US).format(date);
	}

	/**
	 * A day heading, such as "Tuesday 20.5.", in the device's language.
	 */
	public static String formatCalendar(Calendar calendar) {
		return new SimpleDateFormat("EEEE d.M.", Locale.getDefault()).format(calendar.getTime());
	}

	/**
	 * Calendar days from the first date to the second: 0 on the same day, 1 for the next day
	 * whatever the hours, negative when the second is earlier.
	 */
	public static int daysBetween(Date from, Date to) {
		Calendar start = startOfDay(from);
		Calendar end = startOfDay(to);
		int sign = 1;
		if (end.before(start)) {
			Calendar swap = start;
			start = end;
			end = swap;
			sign = -1;
		}
		int days = 0;
		while (start.before(end)) {
			start.add(Calendar.DAY_OF_YEAR, 1);
			days++;
		}
		return sign * days;
	}

	private static Calendar startOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	/**
	 * A duration as "m:ss", or "h:mm:ss" from one hour on; 5400000 ms gives "1:30:00".
	 */
	public static String formatMillis(long millis) {
		String sign = millis < 0 ? "-" : "";
		long seconds = Math.abs(millis) / 1000;
		long hours = seconds / 3600;
		long minutes = (seconds / 60) % 60;
		seconds = seconds % 60;
		if (hours > 0) {
			return String.format(Locale.US, "%s%d:%02d:%02d", sign, hours, minutes, seconds);
		}
		return String.format(Locale.US, "%s%d:%02d", sign, minutes, seconds);
	}

	public static String formatSeconds(long seconds) {
		return formatMillis(seconds * 1000);
	}

	/**
	 * A time given in seconds since 1970 as "yyyy-MM-dd HH:mm"; other text is given back as it is.
	 */
	public static String formatTimestampString(String seconds) {
		try {
			long time = Long.parseLong(seconds.trim());
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time * 1000));
		} catch (NumberFormatException e) {
			return seconds;
		}
	}
}
