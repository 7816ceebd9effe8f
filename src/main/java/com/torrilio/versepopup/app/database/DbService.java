package com.torrilio.versepopup.app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.androidcommons.model.verse.VerseDAO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A class to be able to interact with the VerseDb easier
 */
public class DbService {

    /**
     * The class name for easier logging.
     */
    private static final String TAG = DbService.class.getName();

    /**
     * Each public method opens a database through this helper and closes it before returning, so
     * no connection is held between calls.
     */
    private MySQLiteOpenHelper mySQLiteOpenHelper;
    private SQLiteDatabase sqLiteDatabase;

    public DbService(Context context) {
        Log.v(TAG, "Beginning DbService()");
        mySQLiteOpenHelper = new MySQLiteOpenHelper(context);
    }

    /**
     * Adds a verse to the database
     *
     * @param verse the verse to be added
     * @return the id of the new verse
     */
    public long addVerse(Verse verse) {
        Log.v(TAG, "Beginning addVerse(" + verse + ")");
        openW();
        // insert returns -1 when the row cannot be written, and that -1 is still stored on the
        // verse and returned.
        long id = sqLiteDatabase.insert("VERSES", null, VerseDAO.getContentValuesWithoutId(verse));
        close();
        verse.setId(id);
        Log.v(TAG, "Added verse. id = " + id);
        return id;
    }

    /**
     * Adds a list of verses to the database
     *
     * @param verses the list of verses to be added
     */
    public void addVerses(List verses) {
        Log.v(TAG, "Beginning addVerses()");
        // Each element must be a Verse, or the cast throws. Every verse opens and closes its own
        // connection with no shared transaction, so a failure partway leaves the earlier rows
        // inserted.
        for (Object verse1 : verses) {
            Verse verse = (Verse) verse1;
            addVerse(verse);
        }
    }

    /**
     * Closes the connection to the database
     */
    private void close() {
        Log.v(TAG, "Beginning close()");
        mySQLiteOpenHelper.close();
    }

    /**
     * Deletes a verse from the database
     *
     * @param id the id of the verse to be deleted
     * @return 1 if the verse was deleted, otherwise 0
     */
    public int deleteVerse(long id) {
        Log.v(TAG, "Beginning deleteVerse(" + id + ")");
        openW();
        // Returns 0 when no row has this id.
        int rowsAffected = sqLiteDatabase.delete("VERSES", "ID = " + id, null);
        close();
        return rowsAffected;
    }

    /**
     * Gets a list of the most recent verses in the database
     *
     * @param numberOfVerses the number of verses to retrieve, or -1 for all of them
     * @return a list of the most recent verses
     */
    public List getMostRecentVerses(int numberOfVerses) {
        Log.v(TAG, "Beginning getMostRecentVerses(" + numberOfVerses + ")");
        Cursor cursor;
        List<Verse> verses = new ArrayList<Verse>();
        openR();
        // -1 selects every row. The limit is passed as a bound string, e.g. 15 becomes "15". 0
        // yields an empty list, and in SQLite any negative limit also means no limit.
        if (numberOfVerses == -1) {
            cursor = sqLiteDatabase.rawQuery("select * from VERSES order by DATE_CREATED desc", null);
        } else {
            cursor = sqLiteDatabase.rawQuery("select * from VERSES order by DATE_CREATED desc limit ?", new String[]{Integer.toString(numberOfVerses)});
        }
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Verse verse = VerseDAO.populateFromCursor(cursor);
            verses.add(verse);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return verses;
    }

    /**
     * Gets a list of 15 of the most recent verses in the database
     *
     * @return a list of the most recent verses
     */
    public List getVerses() {
        return getMostRecentVerses(15);
    }

    /**
     * Whether or not the database file already exists
     *
     * @return true or false
     */
    public boolean isDatabaseExistent() {
        Log.v(TAG, "Beginning isDatabaseExistent()");
        Log.v(TAG, "mySQLiteOpenHelper.getDbFilePath() = " + MySQLiteOpenHelper.DATABASE_PATH);
        // Checks the file without opening the helper, because opening it would create the database
        // and make this always true.
        return new File(MySQLiteOpenHelper.DATABASE_PATH).exists();
    }

    /**
     * Opens the connection to the database with writing privileges
     */
    private void openW() {
        Log.v(TAG, "Beginning openW()");
        sqLiteDatabase = mySQLiteOpenHelper.getWritableDatabase();
    }

    /**
     * Opens the connection to the database with reading privileges
     */
    private void openR() {
        Log.v(TAG, "Beginning openR()");
        sqLiteDatabase = mySQLiteOpenHelper.getReadableDatabase();
    }

    /**
     * Updates a verse in the database
     *
     * @param verse the verse to be updated
     * @return the number of rows affected
     */
    public int updateVerse(Verse verse) {
        Log.v(TAG, "Beginning updateVerse(" + verse + ")");
        openW();
        int rowsAffected = sqLiteDatabase.update("VERSES", VerseDAO.getContentValues(verse), "ID = " + verse.getId(), null);
        close();
        return rowsAffected;
    }
}
