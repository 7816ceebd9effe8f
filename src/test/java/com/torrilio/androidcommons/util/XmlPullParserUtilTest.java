/*
 * Runs the pull-parser helpers on Android's parser under Robolectric. analyze turns a whole stream
 * into one line per event. isTag and getTagInfo look at the current start tag, and goToClosingTag
 * moves from a start tag to its matching end tag.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class XmlPullParserUtilTest {

    /**
     * Returns a parser before its first event, so callers step it with nextTag before use.
     */
    private static XmlPullParser parser(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }

    @Test
    public void analyzesADocument() throws Exception {
        // Each line holds the event, the tag name and the text, with null for whatever the event
        // lacks; the attribute x does not appear.
        assertEquals("START_DOCUMENT null null\nSTART_TAG a null\nTEXT null hi\nEND_TAG a null\nEND_DOCUMENT null null\n",
                XmlPullParserUtil.analyze(StringUtil.getInputStream("<a x=\"1\">hi</a>")));
    }

    @Test
    public void checksTagsAndAttributes() throws Exception {
        XmlPullParser parser = parser("<div class=\"btn-primary\" id=\"x\"/>");
        parser.nextTag();
        // The last argument is a regex that must match the whole attribute value, so btn alone
        // fails against btn-primary.
        assertTrue(XmlPullParserUtil.isTag(parser, "div", "class", "btn.*"));
        assertFalse(XmlPullParserUtil.isTag(parser, "div", "class", "btn"));
        assertFalse(XmlPullParserUtil.isTag(parser, "div", "style"));
        assertFalse(XmlPullParserUtil.isTag(parser, "span"));
        assertEquals("<div  class=btn-primary", XmlPullParserUtil.getTagInfo(parser));
    }

    @Test
    public void goesToTheMatchingClosingTag() throws Exception {
        XmlPullParser text = parser("<r>x</r>");
        text.nextTag();
        text.next();
        // Called on a TEXT event rather than a start tag, it throws.
        assertThrows(IllegalStateException.class, () -> XmlPullParserUtil.goToClosingTag(text));

        XmlPullParser nested = parser("<r><div><div>x</div><p/></div><b/></r>");
        nested.nextTag();
        nested.nextTag();
        // Starting at the outer div, it must pass over the inner div of the same name and stop on
        // the outer end tag, so the next tag is b.
        XmlPullParserUtil.goToClosingTag(nested);
        assertEquals(XmlPullParser.END_TAG, nested.getEventType());
        assertEquals("div", nested.getName());
        assertEquals("b", (nested.nextTag() == XmlPullParser.START_TAG) ? nested.getName() : null);
    }
}
