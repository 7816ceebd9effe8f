/*
 * Mutable holder for a parsed Bible reference: book number and name, chapter, verse numbers, and a
 * raw list of Code values describing its shape. isAnyVerseType and toNormalizedString both read
 * codes, so setCode or setCodes must run before either is called.
 */
package com.torrilio.androidcommons.model;

import com.torrilio.androidcommons.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class BibleReference {

	private int book;
    private String bookName;
    private int chapter;
    private int[] verses;
    private List codes;
	
	public BibleReference() {

	}

    public int getBook() {
        return book;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapter() {
        return chapter;
    }

    public List getCodes() {
        return codes;
    }

    public int[] getVerses() {
        return verses;
    }

    public boolean isAnyVerseType() {
        return codes.contains(Code.VALID_WITH_VERSE_OR_VERSES);
    }

	public void setBook(int book) {
		this.book = book;
	}

    public void setBookName(String bookName) {
        // Trims surrounding whitespace so the normalized string has exactly the one space added
        // before the chapter; a null name throws.
        this.bookName = bookName.trim();
    }

    public void setChapter(int chapter) {
		this.chapter = chapter;
	}

    public void setCode(Code code) {
        // Wraps the single code in a fixed-size list, so add or remove calls on the list from
        // getCodes throw.
        this.codes = Arrays.asList(code);
    }

    public void setCodes(List codes) {
        this.codes = codes;
    }

    public void setVerses(int[] verses) {
        this.verses = verses;
    }

    public String toNormalizedString() {

        String verseText = null;
        // The first matching code wins, in this order: a single verse prints verses[0]; a range
        // joins first and last, e.g. book "Romans", chapter 8, verses [28,29,30] gives "Romans
        // 8:28-30"; comma-separated passes ", " as the delimiter. Any other code returns null.
        if (codes.contains(Code.BOOK_CHAPTER_AND_VERSE)) {
            verseText = Integer.toString(getVerses()[0]);
        } else if (codes.contains(Code.BOOK_CHAPTER_AND_VERSE_RANGE)) {
            verseText = new String(getVerses()[0] + "-" + getVerses()[getVerses().length - 1]);
        } else if (codes.contains(Code.BOOK_CHAPTER_AND_VERSE_CS)) {
            verseText = StringUtil.getDelimetedStringFromArray(getVerses(), ", ");
        } else {
            return null;
        }

        return bookName + " " + chapter + ":" + verseText;
    }

    @Override
    public String toString() {
        return "BibleReference{" +
                "book=" + book +
                ", bookName='" + bookName + '\'' +
                ", chapter=" + chapter +
                ", verses=" + Arrays.toString(verses) +
                ", codes=" + codes +
                '}';
    }

    /**
     * BOOK_CHAPTER_AND_VERSE represents a single verse like John 3:16.
     * BOOK_CHAPTER_AND_VERSE_RANGE represents a continuous verse range like John 3:16-19.
     * BOOK_CHAPTER_AND_VERSE_CS represents multiple verses separated by comma like John 3:16,17,33.
     */
    public enum Code {

        BOOK_ONLY,
        BOOK_AND_CHAPTER_ONLY,
        BOOK_CHAPTER_AND_VERSE,
        BOOK_CHAPTER_AND_VERSE_RANGE,
        BOOK_CHAPTER_AND_VERSE_CS,
        INVALID_RANGE,
        INVALID_SYNTAX,
        VALID_WITH_VERSE_OR_VERSES,
        CHAPTER_AND_VERSE_OR_VERSES_ONLY
    }
}
