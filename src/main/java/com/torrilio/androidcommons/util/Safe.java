/*
 * Null-tolerant conversions between dates, epoch-millisecond longs, strings and cursor columns:
 * null input or any exception gives null rather than propagating.
 */
package com.torrilio.androidcommons.util;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Safe {
	
	public static String format(SimpleDateFormat sdf, Date date) {
		String str = null;
		if (date != null)
			str = sdf.format(date);
		return str;
	}
	
	public static Date getDateFromLong(Cursor c, String col) {
		Date toRet = null;
		try {
			// Any exception, for example from an unknown column, is swallowed and leaves the
			// result null.
			long value = c.getLong(c.getColumnIndex(col));
			toRet = new Date(value);
		} catch (Exception e) {
		}
		return toRet;
	}
	
	public static Date getDateFromLongString(String value) {
		Date toRet = null;
		try {
			// "abc" or null fails to parse and gives null; "0" gives the epoch start date.
			long l = Long.parseLong(value);
			toRet = new Date(l);
		} catch (Exception e) {
		}
		return toRet;
	}
	
	public static String getLongString(Date date) {
		String str = null;
		
		if (date != null)
			str = Long.toString(date.getTime());
		
		return str;
	}
	
	public static String toString(Object obj) {
		String str = null;
		
		if (obj != null)
			str = obj.toString();
		
		return str;
	}
}
