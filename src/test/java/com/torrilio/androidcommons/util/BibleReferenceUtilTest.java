/*
 * Tests BibleReferenceUtil on several kinds of input. It extracts references from copied text and
 * parses single verses, ranges and lists. It also checks the codes given to chapter-only,
 * malformed and bookless references, and the extraction of key phrases.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrilio.androidcommons.model.BibleReference;
import com.torrilio.androidcommons.model.BibleReference.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BibleReferenceUtilTest {

    @Test
    public void extractsReferencesFromCopiedText() {
        // Quotes, parentheses, a trailing version, a double space and a period are all tolerated,
        // and the ";" splits off a second reference.
        List<BibleReference> references = BibleReferenceUtil.extractBibleReferencesFromString("\"(John  3:16 NIV).\"; 4:1");
        assertEquals(2, references.size());
        assertEquals("John 3:16", references.get(0).toNormalizedString());
        // The book is carried over to a reference that has none
        assertEquals("John 4:1", references.get(1).toNormalizedString());
        assertEquals("John", references.get(1).getBookName());
    }

    @Test
    public void parsesSingleVersesRangesAndLists() {
        BibleReference single = BibleReferenceUtil.getBibleReference("1 John 3:16");
        assertEquals("1 John", single.getBookName());
        assertEquals(3, single.getChapter());
        // A valid verse reference carries two codes in this order: first its shape, then its
        // validity.
        assertEquals(Arrays.asList(Code.BOOK_CHAPTER_AND_VERSE, Code.VALID_WITH_VERSE_OR_VERSES), single.getCodes());

        BibleReference range = BibleReferenceUtil.getBibleReference("John 3:16-18");
        // A range expands into every verse between its ends, both ends included.
        assertArrayEquals(new int[] {16, 17, 18}, range.getVerses());
        assertEquals("John 3:16-18", range.toNormalizedString());

        BibleReference list = BibleReferenceUtil.getBibleReference("John 3:16 ,17");
        assertArrayEquals(new int[] {16, 17}, list.getVerses());
        // " ,17" is normalized to ", 17" in the output.
        assertEquals("John 3:16, 17", list.toNormalizedString());
    }

    @Test
    public void tellsWhatIsNotAVerseReference() {
        BibleReference backwards = BibleReferenceUtil.getBibleReference("John 3:18-16");
        // A range whose end comes before its start gets INVALID_RANGE alone, and its normalized
        // string is null.
        assertEquals(Arrays.asList(Code.INVALID_RANGE), backwards.getCodes());
        assertNull(backwards.toNormalizedString());

        BibleReference chapter = BibleReferenceUtil.getBibleReference("Psalm 23");
        assertEquals(Arrays.asList(Code.BOOK_AND_CHAPTER_ONLY), chapter.getCodes());
        assertEquals(23, chapter.getChapter());
        // The leading digit belongs to the book, so "2 Kings 2" parses as book "2 Kings", chapter
        // 2.
        BibleReference numberedBook = BibleReferenceUtil.getBibleReference("2 Kings 2");
        assertEquals("2 Kings", numberedBook.getBookName());
        assertEquals(2, numberedBook.getChapter());

        assertEquals(Arrays.asList(Code.INVALID_SYNTAX), BibleReferenceUtil.getBibleReference("Nothing to see").getCodes());
        // Without a book before it, chapter and verse alone stay incomplete
        assertEquals(Arrays.asList(Code.CHAPTER_AND_VERSE_OR_VERSES_ONLY, Code.INVALID_SYNTAX),
                BibleReferenceUtil.extractBibleReferencesFromString("3:16").get(0).getCodes());
    }

    @Test
    public void extractsKeyPhrases() {
        String text = "Jesus wept, and then everyone remembered.";
        // Without the flag, the first four words come back; with it, the last four; in both cases
        // the comma and the period are dropped.
        assertEquals("Jesus wept and then", BibleReferenceUtil.extractKeyPhrase(text, false));
        assertEquals("and then everyone remembered", BibleReferenceUtil.extractKeyPhrase(text, true));
        // A text with fewer words than that comes back whole.
        assertEquals("Jesus wept", BibleReferenceUtil.extractKeyPhrase("Jesus wept", true));
        // Text made only of whitespace gives null.
        assertNull(BibleReferenceUtil.extractKeyPhrase(" \t ", true));
    }
}
