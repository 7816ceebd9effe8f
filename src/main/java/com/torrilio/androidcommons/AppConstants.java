/*
 * Holds app-wide constants: the line separator, a date formatter, the integers used for SQLite
 * booleans, a day in milliseconds and the free/pro flavors.
 */
package com.torrilio.androidcommons;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConstants {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("MMM dd, ''yy", Locale.getDefault());
    public static final int SQLite_FALSE = 0;
    public static final int SQLite_TRUE = 1;
    /**
     * The product, 86,400,000, is computed in int and fits, so it widens to long without overflow.
     */
    public static final long MILLISECONDS_IN_A_DAY = 1000 * 60 * 60 * 24;

    public enum Flavor {

        free,
        pro;
    }
}
