/*
 * Checks the order of the language list from BibleGatewayVersions, each language's version list,
 * and how a version code is taken from a display name.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class BibleGatewayVersionsTest {

    @Test
    public void listsLanguagesWithAsciiNamesFirst() {
        String[] languages = BibleGatewayVersions.getLanguagesArray();
        assertEquals("Amuzgo de Guerrero", languages[0]);
        int firstOther = 0;
        // Counts the leading names whose first char is below 128; the list does hold a name that
        // starts above that range, "Íslenska", so the loop stops before the end.
        while (languages[firstOther].charAt(0) < 128) {
            firstOther++;
        }
        assertEquals("Íslenska", languages[firstOther]);
        for (int i = firstOther; i < languages.length; i++) {
            assertTrue(languages[i], languages[i].charAt(0) >= 128);
        }
        assertTrue(Arrays.asList(languages).contains("Deutsch"));
    }

    @Test
    public void listsALanguagesVersionsSorted() {
        String[] english = BibleGatewayVersions.getVersionsArray("English");
        assertEquals("1599 Geneva Bible (GNV)", english[0]);
        assertEquals("21st Century King James Version (KJ21)", english[1]);
        // Sorting a copy and comparing it shows the array is already in natural String order,
        // where digits come before letters.
        String[] sorted = english.clone();
        Arrays.sort(sorted);
        assertEquals(Arrays.asList(sorted), Arrays.asList(english));
        // An unknown language throws NullPointerException rather than giving an empty array.
        assertThrows(NullPointerException.class, () -> BibleGatewayVersions.getVersionsArray("Klingon"));
    }

    @Test
    public void versionCodeIsInTheLastParentheses() {
        // The code is taken from the last pair of parentheses, so the earlier "(New Testament)" is
        // skipped.
        assertEquals("WE", BibleGatewayVersions.getVersionCode("Worldwide English (New Testament) (WE)"));
        assertEquals("ESV", BibleGatewayVersions.getVersionCode("English Standard Version (ESV)"));
        // A name with no parentheses throws StringIndexOutOfBoundsException.
        assertThrows(StringIndexOutOfBoundsException.class, () -> BibleGatewayVersions.getVersionCode("ESV"));
    }
}
