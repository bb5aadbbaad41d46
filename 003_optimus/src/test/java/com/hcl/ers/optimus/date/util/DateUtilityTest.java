/*
 * Pins down DateUtility's date arithmetic: working-day stepping from fixed dates, day offsets
 * counted from today's date, and a whole day count across a daylight-saving jump. The third test
 * changes the JVM default time zone and puts it back in a finally block, so later tests run in the
 * zone they started with.
 */
package com.hcl.ers.optimus.date.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilityTest {

	/**
	 * The format the day-offset methods take and return; each expected value is built from a
	 * LocalDate with it, so results compare as plain text.
	 */
	private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

	@Test
	public void workingDaysSkipTheWeekendFromTheStartDate() {
		// 05-01-2018 is a Friday: plus 1 working day is Monday
		assertEquals("08-01-2018", DateUtility.addNWorkingDays("05-01-2018", 1));
		// Sunday-to-Thursday week: Thursday plus 1 is Sunday
		assertEquals("07-01-2018", DateUtility.getWorkingDays("04-01-2018", 1));
		// In slash form the same Thursday comes back with a month name; the dash form on the next
		// line gives an empty string.
		assertEquals("Jan 07, 2018", DateUtility.calculateWorkingDays("04/01/2018", 1));
		assertEquals("", DateUtility.calculateWorkingDays("04-01-2018", 1));
		// Monday 08-01-2018 steps back over the weekend to Friday the 5th.
		assertEquals(LocalDate.of(2018, 1, 5), DateUtility.getPreviousWorkingDay(LocalDate.of(2018, 1, 8)));
	}

	@Test
	public void datesCountFromToday() {
		LocalDate today = LocalDate.now();
		assertEquals(today.toString(), DateUtility.getCurrentDate("yyyy-MM-dd"));
		assertEquals(today.minusDays(3).format(DMY), DateUtility.subtractDays(3));
		assertEquals(today.plusDays(2).format(DMY), DateUtility.addDays(2));
		// A date three days back gives the string "3", so the count is positive when the given
		// date lies before today.
		assertEquals("3", DateUtility.getDiffDaysBetweenDateFromCurrentDate(today.minusDays(3).format(DMY)));
		// compareDates is positive for tomorrow and zero for today.
		assertTrue(DateUtility.compareDates(today.plusDays(1).format(DMY)) > 0);
		assertEquals(0, DateUtility.compareDates(today.format(DMY)));
	}

	@Test
	public void dayCountAcrossASpringForwardIsWhole() {
		// Saved so the finally block can restore the default zone however the loop ends.
		TimeZone saved = TimeZone.getDefault();
		try {
			// One of the two zones has moved its clocks forward within the last year
			for (String zone : new String[] { "America/New_York", "Australia/Sydney" }) {
				ZoneId id = ZoneId.of(zone);
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				LocalDate today = LocalDate.now(id);
				for (int days = 1; days <= 366; days++) {
					LocalDate start = today.minusDays(days);
					// A smaller UTC offset at the earlier midnight than at today's means the
					// clocks moved forward in between; in New York, for example, -18000 seconds
					// before and -14400 after.
					if (start.atStartOfDay(id).getOffset().getTotalSeconds() < today.atStartOfDay(id).getOffset().getTotalSeconds()) {
						// Ten days back across the jump is 239 hours, yet "10" is expected, so the
						// lost hour must not shorten the count.
						assertEquals(String.valueOf(days), DateUtility.getDiffDaysBetweenDateFromCurrentDate(start.format(DMY)));
						return;
					}
				}
			}
			// Reached only if neither zone moved its clocks forward in the last 366 days.
			throw new AssertionError("no spring-forward found");
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
