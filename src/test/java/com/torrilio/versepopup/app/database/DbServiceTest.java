/*
 * Exercises the verse table through DbService on Robolectric's database. It covers a single
 * insert, a batch insert, newest-first queries with a limit, update and delete, then a round trip
 * of a Verse through a Parcel.
 */
package com.torrilio.versepopup.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.torrilio.androidcommons.model.verse.Verse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbServiceTest {

    /**
     * This is a field initializer, so each test gets a new DbService on the application
     * Robolectric sets up for that test.
     */
    private final DbService dbService = new DbService(RuntimeEnvironment.getApplication());

    private static Verse verse(String reference, long date) {
        Verse verse = new Verse(reference, "Text of " + reference, "English", "King James Version (KJV)");
        verse.setDateCreated(new Date(date));
        return verse;
    }

    @Test
    public void storesListsUpdatesAndDeletesVerses() {
        long id = dbService.addVerse(verse("John 3:16", 1000));
        assertTrue(id > 0);
        // Added out of date order, so the query below must sort by creation time, not by insertion
        // order.
        dbService.addVerses(Arrays.asList(verse("Romans 8:28", 3000), verse("Psalm 23:1", 2000)));

        List<Verse> recent = dbService.getMostRecentVerses(2);
        assertEquals("Romans 8:28", recent.get(0).getReference());
        assertEquals("Psalm 23:1", recent.get(1).getReference());
        // A limit of -1 is expected to return every row, and a limit of 0 none.
        assertEquals(3, dbService.getMostRecentVerses(-1).size());
        assertTrue(dbService.getMostRecentVerses(0).isEmpty());

        // Index 2 of the newest-first list is John 3:16, the oldest verse at time 1000.
        Verse stored = (Verse) dbService.getMostRecentVerses(-1).get(2);
        assertEquals(id, stored.getId());
        assertEquals("Text of John 3:16", stored.getScripture());
        assertEquals("King James Version (KJV)", stored.getVersion());
        assertEquals(new Date(1000), stored.getDateCreated());

        stored.setScripture("For God so loved the world");
        // Update and delete return the number of rows changed, so deleting the same id a second
        // time gives 0.
        assertEquals(1, dbService.updateVerse(stored));
        assertEquals("For God so loved the world", ((Verse) dbService.getMostRecentVerses(-1).get(2)).getScripture());

        assertEquals(1, dbService.deleteVerse(id));
        assertEquals(0, dbService.deleteVerse(id));
        assertEquals(2, dbService.getVerses().size());
    }

    @Test
    public void verseTravelsThroughAParcel() {
        Verse verse = verse("John 3:16", 1000);
        verse.setId(7);
        Parcel parcel = Parcel.obtain();
        verse.writeToParcel(parcel, 0);
        // Rewinds to the start, or the read would begin after the data just written.
        parcel.setDataPosition(0);
        Verse copy = (Verse) Verse.CREATOR.createFromParcel(parcel);
        assertEquals(verse.toString(), copy.toString());
        assertEquals(new Date(1000), copy.getDateCreated());
    }
}
