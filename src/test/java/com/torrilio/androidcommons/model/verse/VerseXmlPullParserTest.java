/*
 * Round-trips a two-verse list through VerseXmlPullParser's XML, once from a string and once
 * served by a local HTTP server. The test then checks that each verse comes back equal, with the
 * same text form and the same creation date.
 */
package com.torrilio.androidcommons.model.verse;

import static org.junit.Assert.assertEquals;

import com.torrilio.androidcommons.util.LocalHttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerseXmlPullParserTest {

    private static List<Verse> verses() {
        // The ampersand and the angle brackets make the writer escape them and the reader restore
        // them.
        Verse first = new Verse("John 3:16", "For God so loved the world & <all>", "English", "King James Version (KJV)");
        first.setId(3);
        first.setDateCreated(new Date(1000));
        // The two-argument constructor leaves language and version unset, so the round trip covers
        // that case too.
        Verse second = new Verse("Psalm 23:1", "The LORD is my shepherd");
        second.setId(4);
        second.setDateCreated(new Date(2000));
        return Arrays.asList(first, second);
    }

    private static void assertSameVerses(List<Verse> expected, List<Verse> read) {
        // List equality is checked first, then toString and the creation date are compared for
        // each verse on top of it.
        assertEquals(expected, read);
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).toString(), read.get(i).toString());
            assertEquals(expected.get(i).getDateCreated(), read.get(i).getDateCreated());
        }
    }

    @Test
    public void writesAndReadsBackAVerseList() {
        String xml = VerseXmlPullParser.getXmlFromList(verses());
        assertSameVerses(verses(), VerseXmlPullParser.getListFromXml(xml, false));
    }

    @Test
    public void readsAVerseListFromAUrl() throws Exception {
        // The XML is served as UTF-8 bytes, and try-with-resources closes the server after the
        // read whether the assertions pass or fail.
        try (LocalHttpServer server = new LocalHttpServer(VerseXmlPullParser.getXmlFromList(verses()).getBytes(StandardCharsets.UTF_8))) {
            assertSameVerses(verses(), VerseXmlPullParser.getListFromXml(server.url()));
        }
    }
}
