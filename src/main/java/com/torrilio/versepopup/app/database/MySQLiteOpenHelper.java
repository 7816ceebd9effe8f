/*
 * Defines the SQLite schema for the VERSES table and manages the versepopup.db file through
 * Android's SQLiteOpenHelper. The framework calls onCreate the first time the file is opened, and
 * it calls onUpgrade when DATABASE_VERSION is higher than the version stored in the file.
 * DbService builds one of these helpers and opens a readable or writable database through it for
 * each operation. Upgrades run inside an explicit transaction, and no migration steps are defined
 * for versions 0 or 1.
 */
package com.torrilio.versepopup.app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A SQLiteOpenHelper implementation used for setting up the database
 *
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * The class name for easier logging.
     */
    private static final String TAG = MySQLiteOpenHelper.class.getName();

    public static final String DATABASE_MIME = "application/x-sqlite3";

    public static final String DATABASE_NAME = "versepopup.db";

    /**
     * This is the absolute location of the file the helper creates, and
     * DbService.isDatabaseExistent checks this path directly.
     */
    public static final String DATABASE_PATH = "/data/data/com.torrilio.versepopup.app/databases/" + DATABASE_NAME;

    /**
     * Raising this number makes the framework call onUpgrade with the stored version as
     * oldVersion, so a matching case must be added there.
     */
    public static final int DATABASE_VERSION = 1;

    public MySQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d(TAG, "Beginning MySQLiteOpenHelper()");
    }

    private static List getColumns(SQLiteDatabase db, String tableName) {
        Log.d(TAG, "Beginning getColumns(...)");
        List ar = null;
        Cursor c = null;
        try {
            // Even on an empty table, a LIMIT 1 query still returns a cursor with column names.
            // For VERSES this gives ID, REFERENCE, SCRIPTURE, LANGUAGE, VERSION and DATE_CREATED.
            c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 1", null);
            if (c != null) {
                ar = new ArrayList(Arrays.asList(c.getColumnNames()));
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers receive null instead of an
            // exception.
            Log.e(TAG,e.getMessage());
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ar;
    }

    /**
     * Creates the database structure
     *
     * @param db the sqlite database to be created
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "Beginning onCreate()");
        // ID autoincrements, so DbService.addVerse receives a new id from insert. DbService orders
        // recent verses by DATE_CREATED, which is stored as an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS VERSES(ID INTEGER PRIMARY KEY AUTOINCREMENT,REFERENCE TEXT NOT NULL,SCRIPTURE TEXT NOT NULL,LANGUAGE TEXT NOT NULL,VERSION TEXT NOT NULL,DATE_CREATED INTEGER NOT NULL);");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework's default downgrade handling runs first.
        super.onDowngrade(db, oldVersion, newVersion);
        Log.d(TAG, "-----------------------------------------------------------------------------------");
        Log.d(TAG, "Beginning onDowngrade() oldVersion = " + oldVersion + ", newVersion = " + newVersion);
        Log.d(TAG, "-----------------------------------------------------------------------------------");
    }

    public void onDrop(SQLiteDatabase db) {
        Log.d(TAG, "Beginning onCreate()");
        db.execSQL("DROP TABLE IF EXISTS VERSES");
    }

    /**
     * Upgrades the database structure
     *
     * @param db         the sqlite database to be upgraded
     * @param oldVersion the old version
     * @param newVersion the new version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.d(TAG, "Beginning onUpgrade() oldVersion = " + oldVersion + ", newVersion = " + newVersion);
        Log.d(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        // For example, a stored version of 1 with a code version of 2 takes this branch and
        // reaches case 1.
        if (oldVersion < newVersion) {
            db.beginTransaction();
            try {
                // Versions 0 and 1 need no schema change. Any other old version only logs and
                // still falls through to marking the transaction successful.
                switch (oldVersion) {
                    case 0:
                    case 1: {
                        // Nothing to migrate for these versions
                        break;
                    }

                    default: {

                        Log.d(TAG, "?????????????????????????????????");
                        Log.d(TAG, "Unknown old version " + oldVersion);
                        Log.d(TAG, "?????????????????????????????????");

                        break;
                    }
                }
                // Work done in the transaction is committed only if this line is reached. An
                // exception skips it, is logged without being rethrown, and endTransaction then
                // ends the transaction without committing.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } else {
            Log.d(TAG, "????????????????????????????????????????????????????????????????????????????");
            Log.d(TAG, "Don't know what to do. Will not touch database and hope they are compatible.");
            Log.d(TAG, "????????????????????????????????????????????????????????????????????????????");
        }
    }
}
