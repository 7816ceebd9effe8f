package com.torrilio.androidcommons.util.parser;

import android.text.Html;
import android.util.Log;

import com.torrilio.androidcommons.util.NetUtil;
import com.torrilio.androidcommons.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verse text of a passage page, e.g. .../passage/?search=John%203%3A16&version=ESV.
 */
public class BibleGatewayParser {

    private static final String TAG = BibleGatewayParser.class.getName();

    private static final String PASSAGE_START = "<div class=\"passage-text\">";

    /**
     * Headings, verse and chapter numbers, footnote and cross-reference markers: none of them is
     * verse text.
     */
    private static final Pattern NOT_VERSE_TEXT = Pattern.compile("<h3[\\s>].*?</h3>"
            + "|<sup class=\"(versenum|footnote|crossreference)\".*?</sup>"
            + "|<span class=\"chapternum\">.*?</span>", Pattern.DOTALL);

    /**
     * Opens a verse's words, e.g. <span class="text John-3-16">. A verse may have several.
     */
    private static final Pattern VERSE_TEXT_START = Pattern.compile("<span class=\"text [^\"]*\">");

    private static final Pattern SPAN = Pattern.compile("<span[\\s>]|</span>");

    private static final Pattern MARKUP = Pattern.compile("<[^>]*>");

    /**
     * Returns the passage's verses in order, separated by single spaces, with entities decoded.
     * A page without a passage, or no page, gives "".
     */
    public String parseUrl(String url) {
        Log.d(TAG, "Beginning parseUrl(" + url + ")");
        String page = NetUtil.getContent(url);
        int passageStart = page.indexOf(PASSAGE_START);
        if (passageStart < 0) {
            Log.d(TAG, "No passage on the page");
            return "";
        }
        String passage = NOT_VERSE_TEXT.matcher(page.substring(passageStart)).replaceAll("");

        StringBuilder verses = new StringBuilder();
        Matcher verseStart = VERSE_TEXT_START.matcher(passage);
        Matcher span = SPAN.matcher(passage);
        int from = 0;
        while (verseStart.find(from)) {
            // The words end where the verse's span closes; spans inside it are counted
            int unclosedSpans = 1;
            span.region(verseStart.end(), passage.length());
            while (unclosedSpans != 0 && span.find()) {
                unclosedSpans += span.group().startsWith("</") ? -1 : 1;
            }
            from = unclosedSpans == 0 ? span.start() : passage.length();
            verses.append(' ').append(passage, verseStart.end(), from);
        }

        String text = Html.fromHtml(MARKUP.matcher(verses).replaceAll("")).toString();
        return StringUtil.removeExtraSpaces(text);
    }
}
