package fi.eldelin.fuugo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The date, time and duration texts that the EPG, the item views and the player rest on.
 */
public class TextHelperTest {

	private TimeZone zone;

	@Before
	public void setUp() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Helsinki"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void isoDatesKeepTheirZone() {
		long utc = Date.UTC(114, 4, 20, 15, 0, 0);
		assertEquals(utc, TextHelper.parseIsoDate("2014-05-20T15:00:00Z").getTime());
		assertEquals(utc, TextHelper.parseIsoDate("2014-05-20T18:00:00+03:00").getTime());
		assertEquals(utc, TextHelper.parseIsoDate("2014-05-20T13:00:00.250-0200").getTime());
		// no zone: local time, which is UTC+3 in Helsinki in May
		assertEquals(utc, TextHelper.parseIsoDate("2014-05-20T18:00:00").getTime());
		assertNull(TextHelper.parseIsoDate("20.5.2014 18:00"));
		assertNull(TextHelper.parseIsoDate(null));
	}

	@Test
	public void dayKeysGoBothWays() {
		Date evening = TextHelper.parseIsoDate("2014-05-20T23:30:00+03:00");
		assertEquals("2014-05-20", TextHelper.formatDate(evening));
		Date day = TextHelper.parseDate("2014-05-20");
		assertEquals("2014-05-20", TextHelper.formatDate(day));
		assertEquals("00:00", TextHelper.formatTime(day));
		assertEquals("23:30", TextHelper.formatTime(evening));
		assertNull(TextHelper.parseDate("2014-13-40"));
	}

	@Test
	public void daysBetweenCountsCalendarDays() {
		Date lateEvening = TextHelper.parseIsoDate("2014-05-20T23:59:00+03:00");
		Date earlyMorning = TextHelper.parseIsoDate("2014-05-21T00:01:00+03:00");
		assertEquals(0, TextHelper.daysBetween(earlyMorning, earlyMorning));
		assertEquals(1, TextHelper.daysBetween(lateEvening, earlyMorning));
		assertEquals(-1, TextHelper.daysBetween(earlyMorning, lateEvening));
		Calendar later = Calendar.getInstance();
		later.setTime(earlyMorning);
		later.add(Calendar.DAY_OF_YEAR, 40);
		assertEquals(41, TextHelper.daysBetween(lateEvening, later.getTime()));
	}

	@Test
	public void durations() {
		assertEquals("0:00", TextHelper.formatMillis(999));
		assertEquals("2:05", TextHelper.formatMillis(125000));
		assertEquals("1:30:00", TextHelper.formatMillis(5400000L));
		assertEquals("-0:15", TextHelper.formatMillis(-15000));
		assertEquals("1:00:01", TextHelper.formatSeconds(3601));
	}

	@Test
	public void timestampsAreSecondsSince1970() {
		assertEquals("2014-05-20 18:00", TextHelper.formatTimestampString(String.valueOf(Date.UTC(114, 4, 20, 15, 0, 0) / 1000)));
		assertEquals("never", TextHelper.formatTimestampString("never"));
	}
}
