package com.torrilio.androidcommons.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Contains methods for retrieving commonly used dates efficiently
 *
 */
public abstract class DateUtil
{
	private static final String TAG = DateUtil.class.getName();

	/**
	 * Finds and returns the date for tomorrow at midnight.
	 * <br>
	 * Note: Any date that falls between/on today and today EOD exclusive is
	 *       considered to have occurred today
	 *
	 * @return the start of tomorrow (midnight)
	 */
	public static Date getTodayEODExclusive()
	{
		GregorianCalendar tomorrowCalendar = new GregorianCalendar();
		// Adding a day rolls over month and year ends.
		tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);

		//Reset time before returning - set it to midnight
		GregorianCalendar todayEODecalendar = new GregorianCalendar(tomorrowCalendar.get(Calendar.YEAR),
				tomorrowCalendar.get(Calendar.MONTH),
				tomorrowCalendar.get(Calendar.DAY_OF_MONTH));

		return todayEODecalendar.getTime();
	}
}
