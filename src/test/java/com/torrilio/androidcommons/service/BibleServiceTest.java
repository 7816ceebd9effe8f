/*
 * Exercises BibleService's name arrays under its language and version comparators, lookups on the
 * BibleLanguage and BibleVersion enums, the text printed by the enums' main methods, and
 * BibleSource's URL format patterns. Plain JUnit is enough here, because no Android classes are
 * touched.
 */
package com.torrilio.androidcommons.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrilio.androidcommons.model.BibleLanguage;
import com.torrilio.androidcommons.model.BibleSource;
import com.torrilio.androidcommons.model.BibleVersion;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class BibleServiceTest {

    @Test
    public void sortsLanguagesByEachName() {
        // When sorted by code name, "AR" comes first.
        assertEquals("AR", BibleService.getLanguageNames(BibleService.SortLanguagesByName)[0]);
        assertEquals("Albanian/Shqip", BibleService.getLanguageNamesForUI(BibleService.SortLanguagesByEnglishName)[0]);
        String[] nativeNames = BibleService.getLanguageNamesNative(BibleService.SortLanguagesByNameNative);
        assertEquals("Cebuano", nativeNames[0]);
        // getLanguagesArray is equal, element by element, to the native names sorted by native
        // name.
        assertArrayEquals(nativeNames, BibleService.getLanguagesArray());
        // One comparator gives the same order in every name array
        int german = java.util.Arrays.asList(nativeNames).indexOf("Deutsch");
        // The index of "Deutsch" in the natively sorted native names lands on "DE" in the code
        // names sorted by the same comparator.
        assertEquals("DE", BibleService.getLanguageNames(BibleService.SortLanguagesByNameNative)[german]);
    }

    @Test
    public void sortsALanguagesVersions() {
        // Version names use underscores (NGU_DE), while the display strings below show the
        // abbreviation with a hyphen (NGU-DE).
        assertArrayEquals(new String[] {"HOF", "LUTH1545", "NGU_DE", "SCH1951", "SCH2000"},
                BibleService.getVersionNames(BibleService.SortVersionsByName, BibleLanguage.DE));
        // getVersionsArray takes a native language name and gives each long name followed by its
        // abbreviation in parentheses.
        assertArrayEquals(new String[] {"Hoffnung für Alle (HOF)", "Luther Bibel 1545 (LUTH1545)",
                        "Neue Genfer Übersetzung (NGU-DE)", "Schlachter 1951 (SCH1951)", "Schlachter 2000 (SCH2000)"},
                BibleService.getVersionsArray("Deutsch"));
        String[] english = BibleService.getVersionNamesForUI(BibleService.SortVersionsByLongName, BibleLanguage.EN);
        // Sorting by long name puts names that start with digits before letters, so "1599 Geneva
        // Bible" leads the English list.
        assertEquals("1599 Geneva Bible (GNV)", english[0]);
    }

    @Test
    public void findsLanguagesAndVersions() {
        assertEquals(BibleLanguage.DE, BibleLanguage.getByName("DE"));
        assertEquals(BibleLanguage.DE, BibleLanguage.getByNameNative("Deutsch"));
        // The native-name lookup is case-sensitive, so lower-case "deutsch" finds nothing.
        assertNull(BibleLanguage.getByNameNative("deutsch"));
        // A UI name may be "English/Native", as for Bulgarian, or a single name, as for Oriya and
        // Cebuano, and both forms resolve.
        assertEquals(BibleLanguage.BG, BibleLanguage.getByNameFromUI("Bulgarian/Български"));
        assertEquals(BibleLanguage.OR, BibleLanguage.getByNameFromUI("Oriya"));
        assertEquals(BibleLanguage.CEB, BibleLanguage.getByNameFromUI("Cebuano"));
        // getByAbbreviation matches the hyphenated abbreviation and is case-sensitive, while
        // getByName matches the constant's own name exactly, so "ERV-AR" gives null.
        assertEquals(BibleVersion.NGU_DE, BibleVersion.getByAbbreviation("NGU-DE"));
        assertNull(BibleVersion.getByAbbreviation("kjv"));
        assertEquals(BibleVersion.ERV_AR, BibleVersion.getByName("ERV_AR"));
        assertNull(BibleVersion.getByName("ERV-AR"));
    }

    @Test
    public void mainMethodsPrintTheLists() {
        // System.out is swapped for a buffer and restored in finally, so a failing main cannot
        // leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            BibleSource.main(new String[0]);
            BibleLanguage.main(new String[0]);
            BibleVersion.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String lines = printed.toString();
        // Fields are joined with ", " and lines end in "\n"; the source line shows its format
        // pattern unfilled.
        assertTrue(lines.contains("BIBLE_GATEWAY, https://www.biblegateway.com/passage/?search=%1$s%2$s:%3$s&version=%4$s\n"));
        assertTrue(lines.contains("DE, German, Deutsch\n"));
        assertTrue(lines.contains("KJV, King James Version, KJV\n"));
    }

    @Test
    public void sourcePatternsFormatIntoLinks() {
        // The argument order differs by source: BIBLE_GATEWAY takes book, chapter, verse and
        // version; BIBLE_SERVER takes version, book and chapter; BIBLE_HUB takes book and chapter.
        assertEquals("https://www.biblegateway.com/passage/?search=John3:16&version=ESV",
                String.format(BibleSource.BIBLE_GATEWAY.getUrl(), "John", "3", "16", "ESV"));
        assertEquals("http://www.bibleserver.com/text/ESV/John3", String.format(BibleSource.BIBLE_SERVER.getUrl(), "ESV", "John", "3"));
        assertEquals("http://biblehub.com/kor/john/3.htm", String.format(BibleSource.BIBLE_HUB.getUrl(), "john", "3"));
    }
}
