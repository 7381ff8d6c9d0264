/*
 * Turns epoch timestamps into local "yyyy-MM-dd HH:mm:ss" strings, optionally replacing them with
 * Today or Yesterday. It also measures how many whole days ago such a string lies. isOlderThanWeek
 * formats the current time through formatTimestamp, so both dates are parsed with the same pattern
 * and locale.
 */
package com.seltarex.ntsmcqs.extras;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	public static String formatTimestamp(long timestamp, boolean shouldCheckForToday) {
		// Timestamps of up to 10 digits are in seconds
		if (String.valueOf(timestamp).length() <= 10)
			timestamp *= 1000;
		// A 10-digit value such as 1234567890 becomes 1234567890000 above, while a 13-digit
		// millisecond value passes through unchanged.
		String productDate = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		try {
			productDate = sdf.format(new Date(timestamp));
			String curDate = sdf.format(calendar.getTime());
			// Moving the calendar back one day yields yesterday's date string for the second
			// check.
			calendar.add(Calendar.DATE, -1);
			String previousDate = sdf.format(calendar.getTime());
			// Today and Yesterday compare the dates alone (yyyy-MM-dd), not the time of day
			if (curDate.substring(0, 10).equals(productDate.substring(0, 10)) && shouldCheckForToday) {
				productDate = "Today";
			} else if (previousDate.substring(0, 10).equals(productDate.substring(0, 10)) && shouldCheckForToday) {
				productDate = "Yesterday";
			}
		} catch (Exception e) {
			System.err.println("There's an error in the Date!");
		}
		return productDate;
	}

	public static boolean isOlderThanWeek(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			Date pDate = sdf.parse(date);
			Date cDate = sdf.parse(formatTimestamp(System.currentTimeMillis(), false));
			// The millisecond gap is divided by 86,400,000 and truncated toward zero. So 6 days
			// and 23 hours counts as 6, which is not yet a week.
			int diffInDays = (int) ((cDate.getTime() - pDate.getTime())/ (1000 * 60 * 60 * 24));
			Log.d("Vote", " days old: " + diffInDays);
			return diffInDays >= 7;
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (NullPointerException ne) {
			return false;
		}
		return false;
	}
}
