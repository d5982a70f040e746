package app.util;

import app.net.Check;
import app.collect.ChainedHashMap;

/** A point in time broken into calendar fields, formatted with date/time patterns */
public class DateTime implements Appender2 {
	/* CONSTANTS */
	public static final String[] MONTH_NAMES = {"M00", "January", "February", "March",
		"April", "May", "June", "July", "August", "September", "October", "November",
		"December"};
	/**
	 * Epoch day 0 fell on a Thursday, so a non-negative epochDay % 7 indexes this table directly.
	 */
	public static final String[] DAY_NAMES = {"Thursday", "Friday", "Saturday",
		"Sunday", "Monday", "Tuesday", "Wednesday"};
	/* FIELDS */
	public final long millis;
	public final int zoneOffsetMillis, year;
	public final byte month, dayOfMonth, hour, minute, second;
	public final short millisOfSecond;
	public final boolean valid;
	public final int epochDay;
	/* STATIC FIELDS */
	public static final ChainedHashMap ZONE_OFFSETS = new ChainedHashMap(25, (byte) 0);
	/* STATIC METHODS */
	private static void registerZone(final int offsetHours, final String name) {
		// Offsets are stored in milliseconds so format() can look up zoneOffsetMillis as a key.
		final Integer millis = offsetHours * 3600000;
		// The first name registered for an offset is kept for formatting; later names with the
		// same offset do not replace it.
		ZONE_OFFSETS.putIfAbsent(millis, name);
		// Every name maps to its offset, so lookups by name always succeed.
		ZONE_OFFSETS.put(name, millis);
	}
	private static void appendTwoDigits(final Appender out, final int value) {
		if (value < 10) out.appendChar('0');
		out.appendInt(value);
	}
	/* IMPORTANT METHODS */
	protected String formatPattern() {
		// Trailing zero fields are dropped, so a whole minute prints without seconds.
		return millisOfSecond != 0 ? "yyyy-MM-dd HH:mm:ss.SSS ZZZZZ" : second != 0 ?
			"yyyy-MM-dd HH:mm:ss ZZZZZ" : "yyyy-MM-dd HH:mm ZZZZZ";
	}
	public final void format(final Appender out, String pattern) {
		// This local first parks the sign char for the infinity case and is then reused as the
		// pattern index.
		int millis;
		/* Now
		   - special case of this DateTime being a special marker for Infinity */
		if ((this.year ^ (this.year << 1)) < 0) {
			/* Then we must prepend a + or a - to signify past and future */
			if (this.millis < 0) {
				// The distance points back from the infinite end, so it gets the opposite sign, as
				// in "-INFINITY+".
				millis = '+';
				out.appendChar('-');
			} else {
				millis = '-';
				out.appendChar('+');
			}
			out.appendString("INFINITY");
			/* If this date is actually the max or min of long, that is, it is truly
			   infinite, that is all the output we can do. */
			if (this.millis == Long.MAX_VALUE || this.millis == Long.MIN_VALUE) return;
			/* Otherwise, we do our best shot at showing the difference */
			/* Now
			   - we must change the pattern to fit the diff */
			pattern = this.epochDay != 0 ? "D'd'HH:mm:ss.SSS" :
				"HH:mm:ss.SSS";
			/* Now
			   - we are ready to print the - or + and to continue printing the date's
			     diff with the chosen pattern */
			out.appendChar((char) millis);
		}
		final int patternLen = pattern.length();
		millis = 0;
		while (millis < patternLen) {
			final char c = pattern.charAt(millis);
			int count = 1;
			// Runs of the same letter are counted, so "yyyy" is a single field with count 4.
			while (millis + 1 < patternLen && pattern.charAt(millis + 1) == c) {
				count++;
				millis++;
			}
			switch (c) {
				default:
					out.appendRepeated(c, count);
				break;
				case '\'':
					// A run of n quotes prints n-1 literal quotes, so '' gives one quote.
					if (count > 1) out.appendRepeated(c, count - 1);
					else {
						// A single quote starts literal text up to the next quote, as in 'T'. With
						// no closing quote, the quote itself is printed.
						count = pattern.indexOf('\'', millis + 1);
						if (count >= 0) {
							out.appendRange(pattern, millis + 1, count);
							millis = count;
						} else out.appendChar(c);
					}
				break;
				case 'D': out.appendString(TextUtil.formatInt(this.epochDay));
				break;
				case 'E':
					// Java % keeps the sign of the dividend. For example, epochDay -1 gives -1,
					// which becomes 6, Wednesday.
					int day = this.epochDay % 7;
					if (day < 0) day += 7;
					final String dayName = DAY_NAMES[day];
					// E, EE and EEE print the first 1, 2 or 3 letters of the day name.
					if (count < 4) out.appendRange(dayName, 0, count);
					else out.appendString(dayName);
				break;
				case 'H':
					if (count == 1) out.appendInt(this.hour);
					else appendTwoDigits(out, this.hour);
				break;
				case 'M':
					// Four or more M print the full name, MMM the first three letters, MM two
					// digits and M plain digits.
					switch (count) {
						default:
							out.appendString(MONTH_NAMES[this.month]);
						break;
						case 3: out.appendRange(MONTH_NAMES[this.month], 0, 3);
						break;
						case 2: appendTwoDigits(out, this.month);
						break;
						case 1: out.appendInt(this.month);
					}
				break;
				case 'S':
					// Pads to the run length, up to three digits. For example, 7 ms with SSS
					// prints "007".
					if (this.millisOfSecond < 100 && count >= 3) out.appendChar('0');
					if (this.millisOfSecond < 10 && count >= 2) out.appendChar('0');
					out.appendInt(this.millisOfSecond);
				break;
				case 'Z':
					// A lone Z prints "Z" for UTC. Otherwise the output is sign, hours, minutes,
					// so -5h gives "-0500".
					if (count != 1 || this.zoneOffsetMillis != 0) {
						count = Math.abs(this.zoneOffsetMillis);
						out.appendChar(this.zoneOffsetMillis >= 0 ? '+' : '-');
						appendTwoDigits(out, count / 3600000);
						appendTwoDigits(out, (count / 60000) % 60);
					} else out.appendChar('Z');
				break;
				case 'd':
					if (count == 1) out.appendInt(this.dayOfMonth);
					else appendTwoDigits(out, this.dayOfMonth);
				break;
				case 'm':
					if (count == 1) out.appendInt(this.minute);
					else appendTwoDigits(out, this.minute);
				break;
				case 's':
					if (count == 1) out.appendInt(this.second);
					else appendTwoDigits(out, this.second);
				break;
				// Division truncates toward zero, so negative stamps round up.
				case 'u': out.appendLong(this.millis / 1000L);
				break;
				case 'y':
					/* Year 0 for us means one year before Christ, 1 BC. Therefore
					   year -1 is 2 BC, and so forth */
					if (this.year <= 0) out.appendInt(1 - this.year).appendString("BC");
					else if (count == 2) appendTwoDigits(out, this.year % 100);
					else out.appendInt(this.year);
				break;
				case 'z':
					if (this.zoneOffsetMillis == 0) out.appendString("GMT");
					else {
						// Only zzz tries a registered name, for example +1h gives CET. Every other
						// case prints GMT+HH:MM.
						final String zoneName = (count == 3) ?
							(String) ZONE_OFFSETS.transform(this.zoneOffsetMillis) : null;
						if (zoneName != null) out.appendString(zoneName);
						else {
							out.appendString("GMT");
							count = Math.abs(this.zoneOffsetMillis);
							out.appendChar(this.zoneOffsetMillis >= 0 ? '+' : '-');
							appendTwoDigits(out, count / 3600000);
							out.appendChar(':');
							appendTwoDigits(out, (count / 60000) % 60);
						}
					}
			}
			/* Foot */
			millis++;
		}
	}
	@Override public final Appender appendTo(final Appender out) {
		format(out, formatPattern());
		return out;
	}
	@Override public final String toString() {
		final String pattern = formatPattern();
		final TextBuilder builder = new TextBuilder(pattern.length() + 21);
		format(builder, pattern);
		return builder.toString();
	}
	/* CONSTRUCTORS */
	public DateTime(final long millis) {
		/* Head */
		this.millis = millis;
		/* Body */
		int hour = 0, epochDay = 0;
		// Always zero here, so all fields are UTC.
		zoneOffsetMillis = 0;
		/* If our millisecond stamp is far enough from the ends of the long range to
		   compute a calendar date... */
		if (millis <= 9130600743261175807L && millis >= -9130600743261175808L) {
			// Division truncates toward zero. For millis -1 this gives day 0 and a remainder of
			// -1, and the loop below turns that into day -1 with 86399999.
			long day = (millis + zoneOffsetMillis) / 86400000L;
			hour = (int) (millis + zoneOffsetMillis - (day * 86400000L));
			for (; hour < 0; hour += 86400000) day--;
			epochDay = (int) day;
			/* We use fast integer division and modulo to date */
			/* 719162L is the number of days from January 1, 0001 AD to January 1,
			   1970 */
			int year = (int) ((day + 719162L) / 146097L), month = 0;
			// A Gregorian 400-year cycle has 146097 days. A negative remainder borrows one cycle.
			int daysThisCycle = (int) ((day + 719162L) - (year * 146097));
			if (daysThisCycle < 0) { year--; daysThisCycle += 146097; }
			// At most three 36524-day centuries are removed, so the leap day of the fourth century
			// stays in its last year. month temporarily counts 100 years per century.
			if (daysThisCycle >= 36524) {
				daysThisCycle -= 36524;
				month += 100;
			}
			if (daysThisCycle >= 36524) {
				daysThisCycle -= 36524;
				month += 100;
			}
			if (daysThisCycle >= 36524) {
				daysThisCycle -= 36524;
				month += 100;
			}
			// A four-year block has 1461 days. At most three 365-day years are removed below, and
			// the fourth year absorbs the leap day.
			int fourYearCycles = daysThisCycle / 1461;
			int extraDays = daysThisCycle - (fourYearCycles * 1461);
			fourYearCycles <<= 2;
			// This gives the 1-based year within the 400-year cycle. For epoch day 0: 4 cycles,
			// 300 + 68 + 1, plus one full year, so the year is 1600 + 370 = 1970 at day-of-year 0.
			fourYearCycles += month + 1;
			if (extraDays >= 365) {
				extraDays -= 365;
				fourYearCycles++;
			}
			if (extraDays >= 365) {
				extraDays -= 365;
				fourYearCycles++;
			}
			if (extraDays >= 365) {
				extraDays -= 365;
				fourYearCycles++;
			}
			this.year = (year * 400) + fourYearCycles;
			month = extraDays;
			/* In a non-leap year skip February 29 so the leap year month table
			   below applies */
			if ((((fourYearCycles & 3) != 0) || (fourYearCycles == 100) ||
				(fourYearCycles == 200) || (fourYearCycles == 300)) && (month >= 59))
				month++;
			/* Convert from 0-based day to 1-based day in year */
			extraDays = month + 1;
			// Day of year can only be 1 to 366 after the leap adjustment.
			if (extraDays > 366)
				Check.require(false, "app.util.date.LocalDate.java(LocalDate.java:216)");
			// The thresholds are cumulative leap-year month ends (31, 60, 91, ..., 335). For
			// example, day 61 is March 1.
			if (extraDays > 182) {
				if (extraDays > 274) {
					if (extraDays > 335) {
						this.month = 12;
						extraDays -= 335;
					} else if (extraDays > 305) {
						this.month = 11;
						extraDays -= 305;
					} else {
						this.month = 10;
						extraDays -= 274;
					}
				} else if (extraDays > 244) {
					this.month = 9;
					extraDays -= 244;
				} else if (extraDays > 213) {
					this.month = 8;
					extraDays -= 213;
				} else {
					this.month = 7;
					extraDays -= 182;
				}
			} else if (extraDays > 91) {
				if (extraDays > 152) {
					this.month = 6;
					extraDays -= 152;
				} else if (extraDays > 121) {
					this.month = 5;
					extraDays -= 121;
				} else {
					this.month = 4;
					extraDays -= 91;
				}
			} else if (extraDays > 60) {
				this.month = 3;
				extraDays -= 60;
			} else if (extraDays > 31) {
				this.month = 2;
				extraDays -= 31;
			} else {
				this.month = 1;
				extraDays += 0;
			}
			this.dayOfMonth = (byte) extraDays;
		} else {
			/* Else the stamp is near one of the ends of the long range, which stand
			   for the infinite future and past, and we keep the distance to that end */
			final long remaining;
			// Extreme year values are the marker that format() tests to print INFINITY.
			if (millis > 0) {
				remaining = Long.MAX_VALUE - millis;
				this.year = Integer.MAX_VALUE;
				this.month = 12;
				this.dayOfMonth = 31;
			} else {
				remaining = millis - Long.MIN_VALUE;
				this.year = Integer.MIN_VALUE;
				this.month = 1;
				this.dayOfMonth = 1;
			}
			/* Within three days of the end the whole distance is kept as time of day */
			if (remaining < 259200000L) {
				epochDay = 0;
				hour = (int) remaining;
			} else {
				epochDay = (int) (remaining / 86400000L);
				hour = (int) (remaining % 86400000L);
			}
		}
		this.epochDay = epochDay;
		// Splits the millisecond time of day into fields, for example 3723004 becomes 1:02:03.004.
		// Near infinity the hour can reach 71.
		this.hour = (hour == 0) ? 0 : (byte) (hour / 3600000);
		if (hour != 0) hour -= this.hour * 3600000;
		this.minute = (hour == 0) ? 0 : (byte) (hour / 60000);
		if (hour != 0) hour -= this.minute * 60000;
		this.second = (hour == 0) ? 0 : (byte) (hour / 1000);
		this.millisOfSecond = (short) ((hour == 0) ? 0 :
			(hour - (this.second * 1000)));
		this.valid = true;
	}
	/* INITIALIZATION */
	static {
		// Order matters, because the first name per offset wins. For example, AST wins over EDT at
		// -4h.
		registerZone(0, "UTC");
		registerZone(0, "GMT");
		registerZone(1, "CET");
		registerZone(2, "CEST");
		registerZone(-4, "AST");
		registerZone(-3, "ADT");
		registerZone(-5, "EST");
		registerZone(-4, "EDT");
		registerZone(-6, "CST");
		registerZone(-5, "CDT");
		registerZone(-7, "MST");
		registerZone(-6, "MDT");
		registerZone(-8, "PST");
		registerZone(-7, "PDT");
		registerZone(-10, "HST");
	}
}
