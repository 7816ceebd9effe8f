/*
 * Defines the SQLite table, column names and schema statements for memorization logs, and turns a
 * MemorizationLog into ContentValues keyed by those same column constants. getContentValues copies
 * all three fields, and getContentValuesWithoutId builds on it by dropping the ID entry. The
 * constants are shared by the schema string and the value maps, so renaming a column only needs
 * one change.
 */
package com.torrilio.androidcommons.model;

import android.content.ContentValues;
import android.util.Log;

import com.torrilio.androidcommons.util.Safe;

public class MemorizationLogDAO
{
    // 1. Table name
    public static final String TABLE_NAME = "MEMORIZATION_LOG";

    // 2. Column names
    public static final String COLUMN_DATE_MEMORIZED = "DATE_MEMORIZED";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_VERSE_COUNT = "VERSE_COUNT";

    /**
     * The string holds two statements separated by semicolons: the table creation, then an index
     * on DATE_MEMORIZED in descending order; the date is declared as an INTEGER column.
     */
    public static final String CREATE_TABLE_SQL =
                    new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
                                    .append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                                    .append(COLUMN_VERSE_COUNT).append(" INTEGER NOT NULL,")
                                    .append(COLUMN_DATE_MEMORIZED).append(" INTEGER NOT NULL); ").append("CREATE INDEX ")
                                    .append("memorization_log_index_01").append(" ON ").append(TABLE_NAME)
                                    .append("(").append(COLUMN_DATE_MEMORIZED).append(" desc);").toString();

    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;
    private static final String TAG = MemorizationLogDAO.class.getName();

    /**
     * @param memLog
     * @return the corresponding {@linkplain ContentValues} record for this {@linkplain MemorizationLog}
     */
    public static ContentValues getContentValues(MemorizationLog memLog)
    {
        Log.v(TAG, "Beginning getContentValues()");
        ContentValues cv = new ContentValues();
        // The id is copied as is, so a log whose id was never set contributes 0 here.
        cv.put(COLUMN_ID, memLog.getId());
        cv.put(COLUMN_VERSE_COUNT, memLog.getVerseCount());
        cv.put(COLUMN_DATE_MEMORIZED, Safe.getLongString(memLog.getDateMemorized()));

        return cv;
    }

    /**
     * @param memLog
     * @return the corresponding {@linkplain ContentValues} for this {@linkplain MemorizationLog} without {@linkplain #COLUMN_ID}
     */
    public static ContentValues getContentValuesWithoutId(MemorizationLog memLog)
    {
        Log.v(TAG, "Beginning getContentValuesWithId()");
        ContentValues cv = getContentValues(memLog);
        // Reusing getContentValues and removing ID keeps both maps in step; without ID, the
        // INTEGER PRIMARY KEY AUTOINCREMENT column supplies the key when these values are
        // inserted.
        cv.remove(COLUMN_ID);
        return cv;
    }

}
