/*
 * Maps Verse objects to and from rows of the VERSES SQLite table. It supplies the create and drop
 * statements, turns a Verse into ContentValues for writes, and turns the current Cursor row back
 * into a Verse. The column-name constants also serve as the XML tag and attribute names in
 * VerseXmlPullParser, so renaming one changes both the table and the XML format.
 */
package com.torrilio.androidcommons.model.verse;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.torrilio.androidcommons.util.Safe;

public class VerseDAO {

	private static final String TAG = VerseDAO.class.getName();
	
	public static final String TABLE_NAME = "VERSES";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_REFERENCE = "REFERENCE";
	public static final String COLUMN_SCRIPTURE = "SCRIPTURE";
	public static final String COLUMN_LANGUAGE = "LANGUAGE";
	public static final String COLUMN_VERSION = "VERSION";
	public static final String COLUMN_DATE_CREATED = "DATE_CREATED";
	
	/**
	 * SQLite assigns ID through AUTOINCREMENT when none is given. Every other column is NOT NULL,
	 * so a null reference, scripture, language or version makes the write fail. The date is kept
	 * as an INTEGER column.
	 */
	public static final String CREATE_TABLE_SQL = 
		"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
		COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
		COLUMN_REFERENCE + " TEXT NOT NULL," +
		COLUMN_SCRIPTURE + " TEXT NOT NULL," +
		COLUMN_LANGUAGE + " TEXT NOT NULL," +
		COLUMN_VERSION + " TEXT NOT NULL," +
		COLUMN_DATE_CREATED + " INTEGER NOT NULL" +
		");";
	
	public static final String DROP_TABLE_SQL = 
		"DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Translates a class instance into a ContentValues set (map).
	 * @return		the ContentValues set
	 */
	public static ContentValues getContentValues(Verse value) {
		
		Log.d(TAG, "Beginning getContentValues()");
		ContentValues values = new ContentValues();
		// Includes the id even for a verse not yet stored, whose id is 0.
		// getContentValuesWithoutId drops it so that an insert lets AUTOINCREMENT choose the id.
		values.put(COLUMN_ID, value.getId());
		values.put(COLUMN_REFERENCE, value.getReference());
		values.put(COLUMN_SCRIPTURE, value.getScripture());
		values.put(COLUMN_LANGUAGE, value.getLanguage());
		values.put(COLUMN_VERSION, value.getVersion());
		// The date is converted by Safe.getLongString, the same helper the XML writer uses for
		// this field.
		values.put(COLUMN_DATE_CREATED, Safe.getLongString(value.getDateCreated()));
		
		return values;
	}

	/**
	 * Translates a class instance into a ContentValues set (map).
	 * 
	 * This version excludes the ID value. If that is needed, the regular
	 * getContentValues() call is better.
	 * 
	 * @return		the ContentValues set
	 */
	public static ContentValues getContentValuesWithoutId(Verse value) {
		
		Log.d(TAG, "Beginning getContentValuesWithId()");
		ContentValues values = getContentValues(value);
		// Built on the full map so the two methods always cover the same columns apart from ID.
		values.remove(COLUMN_ID);
		
		return values;
	}

	/**
	 * Reads a Cursor into a class object. 
	 * @return		the Object
	 */
	public static Verse populateFromCursor(Cursor cursor) {

		Log.v(TAG, "Beginning populateFromCursor()");
		Verse result = new Verse();
		// The cursor must already sit on a row and contain every column named here, since each
		// index is found with getColumnIndex. The date is read through Safe.getDateFromLong using
		// the column name rather than an index.
		result.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
		result.setReference(cursor.getString(cursor.getColumnIndex(COLUMN_REFERENCE)));
		result.setScripture(cursor.getString(cursor.getColumnIndex(COLUMN_SCRIPTURE)));
		result.setLanguage(cursor.getString(cursor.getColumnIndex(COLUMN_LANGUAGE)));
		result.setVersion(cursor.getString(cursor.getColumnIndex(COLUMN_VERSION)));
		result.setDateCreated(Safe.getDateFromLong(cursor, COLUMN_DATE_CREATED));
		return result;
	}

}
