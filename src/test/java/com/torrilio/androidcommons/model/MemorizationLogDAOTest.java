/*
 * Checks how MemorizationLogDAO turns a MemorizationLog into ContentValues, both with the id
 * column and without it.
 */
package com.torrilio.androidcommons.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MemorizationLogDAOTest {

    @Test
    public void givesARowsValuesWithAndWithoutId() {
        MemorizationLog log = new MemorizationLog(3, new Date(1000));
        log.setId(9);
        ContentValues values = MemorizationLogDAO.getContentValues(log);
        // The id comes back as a Long (9L) and the verse count as an Integer. The date is stored
        // as its millisecond count in text, so new Date(1000) becomes "1000".
        assertEquals(9L, values.get(MemorizationLogDAO.COLUMN_ID));
        assertEquals(3, values.get(MemorizationLogDAO.COLUMN_VERSE_COUNT));
        assertEquals("1000", values.get(MemorizationLogDAO.COLUMN_DATE_MEMORIZED));

        ContentValues withoutId = MemorizationLogDAO.getContentValuesWithoutId(log);
        assertFalse(withoutId.containsKey(MemorizationLogDAO.COLUMN_ID));
        // Only the verse count and the date remain once the id is left out.
        assertEquals(2, withoutId.size());
    }
}
