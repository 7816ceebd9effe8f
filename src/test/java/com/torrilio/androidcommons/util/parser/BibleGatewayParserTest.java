package com.torrilio.androidcommons.util.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reads pages of the passage-site stand-in, which the build brings up.
 */
@RunWith(RobolectricTestRunner.class)
public class BibleGatewayParserTest {

    private static final String SITE = "https://www.biblegateway.com/passage/?search=";

    @Test
    public void givesJustTheVerseText() {
        // A heading, a chapter number, verse numbers, footnotes, a cross reference and an entity
        assertEquals("The LORD is my shepherd; I shall not want. He makes me lie down in green pastures."
                        + " He leads me beside still waters. He restores my soul. He leads me in paths of"
                        + " righteousness for his name's sake.",
                new BibleGatewayParser().parseUrl(SITE + "Psalm%2023%3A1-3&version=ESV"));
    }

    @Test
    public void pageWithoutPassageGivesEmptyText() {
        assertEquals("", new BibleGatewayParser().parseUrl(SITE + "John%203%3A19&version=ESV"));
    }
}
