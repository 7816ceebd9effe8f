package com.torrilio.androidcommons.util;

import android.util.Log;

import com.torrilio.androidcommons.model.BibleReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Contains methods for extracting Bible reference data from Strings or text
 *
 */
public class BibleReferenceUtil
{
    private static final String TAG = BibleReferenceUtil.class.getName();

    /**
     * Optional leading numeral 1, 2, 3, I, II or III, then one or more words of at least two
     * letters each, then an optional period. Surrounding whitespace is absorbed too, so "II Kings.
     * " matches as a whole.
     */
    public static final String BOOK_NAME = "\\s*([123]|I{1,3})?(\\s*[\\p{L}]{2,})+\\.?\\s*";
    /**
     * Matches verse reference types with or without chapter specified:
     * <br>
     * A verse range with two verses separated by a hyphen or an en-dash. Regex: ((\s)*\d{1,3}(\s)*)((\s)*(-|–)(\s)*)((\s)*\d{1,3}(\s)*)
     * <br>
     * or
     * <br>
     * Two or more verses separated by commas. Regex: ((\s)*\d{1,3}(\s)*)(((\s)*,(\s)*)((\s)*\d{1,3}(\s)*))+
     * <br>
     * or
     * <br>
     * A single verse. Regex: ((\s)*\d{1,3}(\s)*)
     *
     */
    public static final String ANY_VERSE_TYPE = "(((\\s)*\\d{1,3}(\\s)*)|((\\s)*\\d{1,3}(\\s)*)((\\s)*(-|–)(\\s)*)((\\s)*\\d{1,3}(\\s)*)|((\\s)*\\d{1,3}(\\s)*)(((\\s)*,(\\s)*)((\\s)*\\d{1,3}(\\s)*))+)";

    /**
     * Extracts Bible references
     *
     * @param text the text to be inspected
     * @return matching references as List
     */
    public static List<BibleReference> extractBibleReferencesFromString(String text)
    {
        // Stays empty until a piece parses with verses. A book-less piece before that gets only a
        // space prefixed, which is stripped again, so it keeps its chapter-and-verse-only result.
        String currentBookName = new String();
        List<BibleReference> bibleReferences = new ArrayList<>();

        //Split the text into individual references
        for (String individualVerseReference : text.split(";"))
        {
            // Every piece between semicolons is parsed, so "John 3:16; 4:1" gives two pieces and
            // text without a semicolon gives one.
            BibleReference bibleReference = BibleReferenceUtil.getBibleReference(individualVerseReference);

            // Only references with verses update the remembered book. A book-and-chapter-only
            // reference does not, so "John 3; 4:1" leaves "4:1" without a book.
            if (bibleReference.getCodes().contains(BibleReference.Code.VALID_WITH_VERSE_OR_VERSES))//Save the book... next iterations may need it
                currentBookName = bibleReference.getBookName();
            else if (bibleReference.getCodes().contains(BibleReference.Code.CHAPTER_AND_VERSE_OR_VERSES_ONLY))
            {
                //Try to populate the missing book name
                individualVerseReference = currentBookName + " " + individualVerseReference;
                // The retry result replaces the first one, e.g. "4:1" after "John 3:16" becomes
                // "John 4:1".
                bibleReference = BibleReferenceUtil.getBibleReference(individualVerseReference);

            }

            // Every piece yields an entry, invalid ones included, in input order.
            bibleReferences.add(bibleReference);
        }

        return bibleReferences;
    }

    /**
     * Extracts a key phrase out of any text
     *
     * @param text        the input string
     * @param longestWord <code>true</code> if the keyPhrase should be built around the longest word.
     * @return the key phrase; <code>null</code> if no phrase can be extracted
     */
    public static String extractKeyPhrase(String text, boolean longestWord)
    {
        Log.d(TAG, "Beginning extractKeyPhrase(...)");

        if (!StringUtil.isMeaningful(text))
            return null;

        String words[] = text.split("\\s");//Split them into words array
        String wordsClean[] = new String[words.length];//Buffer to hold clean words

        int longestWordLength = 0;
        int longestWordPosition = 0;
        int wordCount = 0;
        for (String word : words)
        {
            if (StringUtil.isMeaningful(word))//Word has to be meaningful
            {
                wordsClean[wordCount] = StringUtil.removeSideSymbols(word);//Clean it
                //Look for the longest word / find its position
                if (wordsClean[wordCount].length() > longestWordLength)
                {
                    longestWordLength = wordsClean[wordCount].length();
                    longestWordPosition = wordCount;
                }

                wordCount++;//Should give us the final length of wordsClean
            }
        }

        //If there are no meaningful words in the text
        if (wordCount == 0)
            return null;

        // After trimming, the loop below only sees cleaned words, never unfilled slots.
        wordsClean = Arrays.copyOf(wordsClean, wordCount);//Trim the array to the appropriate length

        String keyPhrase = "";


        int phraseLength = 0;
        // With longestWord false the window starts at index 0 and takes the first four words.
        // Otherwise it starts three words before the longest one, so the longest word is last.
        // Example: longest at index 5 gives words 2 to 5. Longest at index 1 gives 0 to 3, because
        // negative indices are skipped without counting.
        int start = (!longestWord) ? 3 : longestWordPosition;

        for (int i = start - 3; i < wordsClean.length; i++)
        {
            if (i >= 0 && i < wordsClean.length)//Skip invalid array positions
            {
                // Padding each word with spaces on both sides leaves double spaces, which
                // removeExtraSpaces collapses below.
                keyPhrase += (" " + wordsClean[i] + " ");
                phraseLength++;

                if (phraseLength == 4)//Enough words in the phrase
                    break;

            }
        }

        Log.d(TAG, "KeyPhrase: " + keyPhrase);

        String afterSideSymbolRemoval = StringUtil.removeSideSymbols(keyPhrase);
        Log.d(TAG, "After removeSideSymbols: " + afterSideSymbolRemoval);


        String afterExtraSpaceRemoval = StringUtil.removeExtraSpaces(afterSideSymbolRemoval);
        Log.d(TAG, "After removeExtraSpaces: " + afterExtraSpaceRemoval);

        return afterExtraSpaceRemoval;
    }

    /**
     * Extracts a Bible reference from a given string
     *
     * @param input the string that is to be processed
     * @return the extracted BibleReference object; its code is INVALID_SYNTAX if no usable data can be extracted
     */
    public static BibleReference getBibleReference(String input)
    {
        // Branch order matters. The book-less chapter-and-verse pattern is tried before the full
        // pattern, and any input matching neither ends as INVALID_SYNTAX.
        BibleReference bibleReference = new BibleReference();
        //Normalize whitespace and strip unwanted characters from both ends
        input = removeUselessCharacters(input);

        //BOOK CHAPTER ONLY
        if (Pattern.compile(BOOK_NAME + "((\\s)*\\d{1,3}(\\s)*)").matcher(input).matches())
        {
            // Chapter holds only digits: BOOK_NAME absorbed the space before it, and
            // removeUselessCharacters stripped trailing space, so parseInt sees at most three
            // digits.
            String chapter = input.replaceFirst(BOOK_NAME, "");//Remove book name
            String book = input.substring(0, input.length() - chapter.length());

            bibleReference.setBookName(book);
            bibleReference.setChapter(Integer.parseInt(chapter));
            bibleReference.setCode(BibleReference.Code.BOOK_AND_CHAPTER_ONLY);
        }
        //CHAPTER AND VERSE OR VERSES ONLY

        else if (Pattern.compile("((\\s)*\\d{1,3}(\\s)*)((\\s)*[:\\.](\\s)*)" + ANY_VERSE_TYPE).matcher(input).matches())//Just chapter and verse or verses
        {

            // The parsed chapter and verses are kept. Only the codes are replaced below.
            updateEverythingExceptBookName(bibleReference, input);

            // The two codes make the caller retry with a remembered book name. A backwards range
            // keeps INVALID_RANGE alone, so no retry is attempted for it.
            if (!bibleReference.getCodes().contains(BibleReference.Code.INVALID_RANGE))
            {
                List<BibleReference.Code> trivialValidationFailureCodes = Arrays.asList(BibleReference.Code.CHAPTER_AND_VERSE_OR_VERSES_ONLY,
                        BibleReference.Code.INVALID_SYNTAX);
                bibleReference.setCodes(trivialValidationFailureCodes);
            }
        }

        //FULL VALID REFERENCE
        else if (Pattern.compile(BOOK_NAME + "((\\s)*\\d{1,3}(\\s)*)((\\s)*[:\\.](\\s)*)" + ANY_VERSE_TYPE).matcher(input).matches())//Thorough reference
        {
            //Extract the parts
            String chapterAndVerse = input.replaceFirst(BOOK_NAME, "");
            String book = input.replaceFirst(chapterAndVerse, "");

            bibleReference.setBookName(book);

            updateEverythingExceptBookName(bibleReference, chapterAndVerse);
        }

        //INVALID SYNTAX
        else
        {
            bibleReference.setCode(BibleReference.Code.INVALID_SYNTAX);
        }

        return bibleReference;//We are not checking the existence of a book that way...
    }

    /**
     * Collapses whitespace runs to one space, strips quotes, brackets, parentheses, pipes,
     * periods, commas, semicolons and spaces from the start, and the same plus ASCII letters from
     * the end. "(John 3:16 NIV)." becomes "John 3:16". A bare word like "John" is stripped to "".
     */
    public static String removeUselessCharacters(String input)
    {
        String tempInput = input.replaceAll("\\t|\\s+", " ");

        //Remove certain characters and whitespace from the beginning of the input
        tempInput = tempInput.replaceFirst("^[\"'\\s|\\[|\\]|\\(|\\)|\\.|,|;]", "");
        // One character is removed per pass. The loop ends once a pass changes nothing.
        while (!input.equals(tempInput))//Keep doing it until the temp string equals the previous temp string
        {
            input = tempInput;
            tempInput = tempInput.replaceFirst("^[\"'\\s|\\[|\\]|\\(|\\)|\\.|,|;]", "");
        }

        //Remove certain characters and whitespace from the end of the input
        tempInput = tempInput.replaceFirst("[\"'\\s|\\[|\\]|\\(|\\)|\\.|,|;|[a-zA-Z]]$", "");
        // Trailing letters go too, so a verse suffix like "16a" becomes "16".
        while (!input.equals(tempInput))//Keep doing it until the temp string equals the previous temp string
        {
            input = tempInput;
            tempInput = tempInput.replaceFirst("[\"'\\s|\\[|\\]|\\(|\\)|\\.|,|;|[a-zA-Z]]$", "");
        }

        input = tempInput;

        return input;
    }

    /**
     * Expects text already matched as chapter, colon or period, then verses. Splitting "3 : 16-18"
     * gives "3" and "16-18", with the whitespace around the separator consumed.
     */
    public static void updateEverythingExceptBookName(BibleReference bibleReference, String chapterAndVerse)
    {
        String[] splitColon = chapterAndVerse.split("((\\s)*[:\\.](\\s)*)");

        // The chapter is set before the verses are checked, so even an INVALID_RANGE result
        // carries it.
        bibleReference.setChapter(Integer.parseInt(splitColon[0]));

        String verses = splitColon[1];//Either range or a single verse

        if (Pattern.compile("((\\s)*\\d{1,3}(\\s)*)").matcher(verses).matches())//Single verse
        {
            int verse = Integer.parseInt(verses);
            bibleReference.setVerses(new int[]{verse});

            List<BibleReference.Code> validWithVerseCodes = Arrays.asList(BibleReference.Code.BOOK_CHAPTER_AND_VERSE, BibleReference.Code.VALID_WITH_VERSE_OR_VERSES);
            bibleReference.setCodes(validWithVerseCodes);
        }
        else if (Pattern.compile("((\\s)*\\d{1,3}(\\s)*)((\\s)*(-|–)(\\s)*)((\\s)*\\d{1,3}(\\s)*)").matcher(verses).matches())//range - We split a verse range into separate verses
        {
            // Hyphen or en dash. "16-18" gives [16, 17, 18], an equal start and end gives one
            // verse, and three-digit limits keep the array at most 999 long.
            String[] verseStartAndEnd = verses.split("((\\s)*(-|–)(\\s)*)");
            int startingVerse = Integer.parseInt(verseStartAndEnd[0]);
            int endingVerse = Integer.parseInt(verseStartAndEnd[1]);

            if (startingVerse > endingVerse)
            {
                // Verses stay unset and this single code replaces any others.
                bibleReference.setCode(BibleReference.Code.INVALID_RANGE);
            }
            else
            {
                int[] splitVerseRange = new int[endingVerse - startingVerse + 1];
                int verseCount = 0;

                while (startingVerse <= endingVerse)
                {
                    splitVerseRange[verseCount] = startingVerse;
                    verseCount++;
                    startingVerse++;
                }
                bibleReference.setVerses(splitVerseRange);

                List<BibleReference.Code> validWithVerseCodes = Arrays.asList(BibleReference.Code.BOOK_CHAPTER_AND_VERSE_RANGE, BibleReference.Code.VALID_WITH_VERSE_OR_VERSES);
                bibleReference.setCodes(validWithVerseCodes);

            }
        }
        else if (Pattern.compile("((\\s)*\\d{1,3}(\\s)*)(((\\s)*,(\\s)*)((\\s)*\\d{1,3}(\\s)*))+").matcher(verses).matches())//comma separated - We split verses by commas
        {
            // "1, 3 ,5" gives [1, 3, 5]. Order and duplicates are kept as written.
            String[] splitVerses = verses.split("((\\s)*,(\\s)*)");
            int[] intArray = new int[splitVerses.length];
            int i = 0;
            for (String verse : splitVerses)
            {
                intArray[i] = Integer.parseInt(verse.trim());
                i++;
            }

            bibleReference.setVerses(intArray);

            List<BibleReference.Code> validWithVerseCodes = Arrays.asList(BibleReference.Code.BOOK_CHAPTER_AND_VERSE_CS, BibleReference.Code.VALID_WITH_VERSE_OR_VERSES);
            bibleReference.setCodes(validWithVerseCodes);
        }

    }

}
