/*
 * Tests plain-Java text, regex, date and conversion helpers with exact expected outputs. Each test
 * pins down the null and empty cases and which bad inputs throw.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrilio.androidcommons.AppConstants;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

/**
 * StringUtil, RegExUtil, Safe, DateUtil and AppConstants.
 */
public class TextHelpersTest {

    @Test
    public void quotesAndJoinsValues() {
        // Pieces are split on the delimiter, trimmed and quoted, and the empty piece after the
        // trailing comma is dropped.
        assertEquals("'a','b'", StringUtil.appendSingleQuotes("a, b,", ","));
        assertEquals("", StringUtil.appendSingleQuotes("", ","));
        assertThrows(NullPointerException.class, () -> StringUtil.appendSingleQuotes("a", null));
        // Strings are quoted and numbers are not, and null is written as the word null, all joined
        // with a comma and a space.
        assertEquals("'a', 1, null", StringUtil.getCSV(Arrays.asList("a", 1, null)));
        assertEquals("16, 17", StringUtil.getDelimetedStringFromArray(new int[] {16, 17}, ", "));
        assertNull(StringUtil.getDelimetedStringFromArray((int[]) null, ", "));
        // A leading null leaves nothing and the value is trimmed, while a null between two values,
        // in the next case, still leaves an empty slot.
        assertEquals("a", StringUtil.getDelimetedStringFromArray(new Object[] {null, " a "}, ","));
        assertEquals("a,,b", StringUtil.getDelimetedStringFromArray(new Object[] {"a", null, "b"}, ","));
        assertEquals("a-b", StringUtil.getDelimetedStringFromList(Arrays.asList("a ", " b"), "-"));
        assertThrows(NullPointerException.class, () -> StringUtil.getDelimetedStringFromList(Arrays.asList("a"), null));
    }

    @Test
    public void cleansAndFormatsText() {
        // Outer spaces, the guillemets and the exclamation mark go, but in the next case the
        // spaces inside the guillemets stay.
        assertEquals("hi", StringUtil.removeSideSymbols(" «hi!» "));
        assertEquals(" hi ", StringUtil.removeSideSymbols("« hi »"));
        // Runs of spaces become one and the ends are trimmed, but the tab is kept.
        assertEquals("a b\tc", StringUtil.removeExtraSpaces("  a   b\tc "));
        assertEquals("KiJaVeNIV", StringUtil.removeCommonLetters("King James Version NIV"));
        // Expected as 64 lowercase hex digits, that is, a 256-bit digest.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", StringUtil.getHash("abc"));
        // 3.14159 with the pattern 0.00 rounds to two decimals. Null gives an empty string, while
        // text that is not a number throws.
        assertEquals("3.14", StringUtil.formatNumericString("3.14159", "0.00"));
        assertEquals("", StringUtil.formatNumericString(null, "0.00"));
        assertThrows(NumberFormatException.class, () -> StringUtil.formatNumericString("pi", "0.00"));
        // The leading space shows that START_MATCHER admits whitespace before the first number.
        assertTrue(Pattern.matches(RegExUtil.START_MATCHER + RegExUtil.NUMBER + "w" + RegExUtil.NUMBER + RegExUtil.END_MATCHER, " 103w999"));
        assertTrue(Pattern.matches(RegExUtil.RANGE_NUMBERS, "3 \u2013 7"));
        assertTrue(Pattern.matches(RegExUtil.CS_NUMBERS, "1, 2,3"));
    }

    @Test
    public void convertsSafely() {
        assertNull(Safe.format(AppConstants.SIMPLE_DATE_FORMAT, null));
        assertEquals(new Date(1000), Safe.getDateFromLongString(Safe.getLongString(new Date(1000))));
        assertNull(Safe.getDateFromLongString("soon"));
        assertNull(Safe.getLongString(null));
        assertNull(Safe.toString(null));
        assertEquals(86400000L, AppConstants.MILLISECONDS_IN_A_DAY);
    }

    @Test
    public void todayEndsAtTomorrowsMidnight() {
        // The hour, minute, second and millisecond fields can only sum to zero if all are zero.
        // The result is therefore a midnight, no more than one day ahead of now.
        Date end = DateUtil.getTodayEODExclusive();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(end);
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND)
                + calendar.get(Calendar.MILLISECOND));
        long left = end.getTime() - System.currentTimeMillis();
        assertTrue(left > 0 && left <= AppConstants.MILLISECONDS_IN_A_DAY);
    }
}
