/*
 * Converts lists of Verse objects to and from XML: a VERSES root holding VERSE elements, each
 * carrying its id as an ID attribute and child elements named after the VerseDAO columns. Reading
 * walks XmlPullParser events. It builds one Verse at each VERSE start tag, fills fields from the
 * recognised children, and adds the Verse to the list at the VERSE end tag. Writing emits the same
 * structure into a string with XmlSerializer. Any parsing or serializing exception is rethrown
 * wrapped in an unchecked RuntimeException.
 */
package com.torrilio.androidcommons.model.verse;

import android.util.Xml;

import com.torrilio.androidcommons.util.NetUtil;
import com.torrilio.androidcommons.util.Safe;
import com.torrilio.androidcommons.util.StringUtil;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class VerseXmlPullParser {
	
	private static final String TAG = VerseXmlPullParser.class.getName();

	private static final String COLLECTION_TAG = "VERSES";
	private static final String ITEM_TAG = "VERSE";
	
	/**
	 * Returns a List initialized with the parsed Objects.
	 */
	public static List getListFromXml(InputStream is) {
		
		List result = null;
		XmlPullParser parser = Xml.newPullParser();
		Verse value = null;
		
		try {
			// auto-detect the encoding from the stream
			parser.setInput(is, null);
			// A fresh parser reports START_DOCUMENT first, so the first pass through the switch
			// creates the result list before any tag is handled.
			int event = parser.getEventType();
			boolean eof = false;
			// Besides END_DOCUMENT, the loop also stops at the closing VERSES tag, so nothing
			// after the root element is read.
			while (event != XmlPullParser.END_DOCUMENT && !eof) {
				String name = null;
				switch (event) {
					case XmlPullParser.START_DOCUMENT:
						result = new ArrayList();
						break;
					case XmlPullParser.START_TAG:
						name = parser.getName();
						// Tag names are compared ignoring case, so "verse" or "Verse" match as
						// well.
						if (name.equalsIgnoreCase(ITEM_TAG)) {
							value = new Verse();
							String idString = parser.getAttributeValue("", VerseDAO.COLUMN_ID);
							// A VERSE element without an ID attribute, or with a non-numeric one,
							// makes parseLong throw, which aborts the whole parse with a
							// RuntimeException.
							value.setId(Long.parseLong(idString));
						}
						else if (value != null) {
							if (name.equalsIgnoreCase(VerseDAO.COLUMN_REFERENCE)) {
								// nextText leaves the parser on this child's end tag, which the
								// next() call below steps past. As a result, child end tags never
								// reach the END_TAG case.
								value.setReference(parser.nextText());
							}
							else if (name.equalsIgnoreCase(VerseDAO.COLUMN_SCRIPTURE)) {
								value.setScripture(parser.nextText());
							}
							else if (name.equalsIgnoreCase(VerseDAO.COLUMN_LANGUAGE)) {
								value.setLanguage(parser.nextText());
							}
							else if (name.equalsIgnoreCase(VerseDAO.COLUMN_VERSION)) {
								value.setVersion(parser.nextText());
							}
							else if (name.equalsIgnoreCase(VerseDAO.COLUMN_DATE_CREATED)) {
								// Expects the long-value text that getXmlFromList writes through
								// Safe.getLongString.
								value.setDateCreated(Safe.getDateFromLongString(parser.nextText()));
							}
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equalsIgnoreCase(ITEM_TAG) && value != null) {
							result.add(value);
						}
						else if (name.equalsIgnoreCase(COLLECTION_TAG)) {
							eof = true;
						}
						break;
				}
				event = parser.next();
			}
		} 
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	public static List getListFromXml(String url) {
		// The single-argument form always treats the string as a URL.
		return getListFromXml(url, true);
	}
	
	public static List getListFromXml(String url, boolean isUrl) {
		
		InputStream is = null;
		// With isUrl false, the argument is the XML content itself, turned into a stream by
		// StringUtil.getInputStream.
		if (isUrl) {
			is = NetUtil.getInputStream(url);
		}
		else {
			is = StringUtil.getInputStream(url);
		}
		try {
			return getListFromXml(is);
		} finally {
			// Any error from close is discarded, so it never replaces the parsed result or the
			// exception thrown by the parse.
			try { is.close(); } catch (Throwable t) { }
		}
	}
	
	public static String getXmlFromList(List list) {
		
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			xmlSerializer.setOutput(writer);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			xmlSerializer.startTag("", COLLECTION_TAG);
			// COUNT records the list size for readers. getListFromXml never reads it.
			xmlSerializer.attribute("", "COUNT", String.valueOf(list.size()));
			Iterator i = list.iterator();
			while (i.hasNext()) {
				// Every list element must be a Verse. Otherwise the cast throws
				// ClassCastException, which is wrapped like the other errors.
				Verse value = (Verse) i.next();
				xmlSerializer.startTag("", ITEM_TAG);
				xmlSerializer.attribute("", VerseDAO.COLUMN_ID, Long.toString(value.getId()));
				xmlSerializer.startTag("", VerseDAO.COLUMN_REFERENCE);
				xmlSerializer.text(value.getReference());
				xmlSerializer.endTag("", VerseDAO.COLUMN_REFERENCE);
				xmlSerializer.startTag("", VerseDAO.COLUMN_SCRIPTURE);
				xmlSerializer.text(value.getScripture());
				xmlSerializer.endTag("", VerseDAO.COLUMN_SCRIPTURE);
				xmlSerializer.startTag("", VerseDAO.COLUMN_LANGUAGE);
				xmlSerializer.text(value.getLanguage());
				xmlSerializer.endTag("", VerseDAO.COLUMN_LANGUAGE);
				xmlSerializer.startTag("", VerseDAO.COLUMN_VERSION);
				xmlSerializer.text(value.getVersion());
				xmlSerializer.endTag("", VerseDAO.COLUMN_VERSION);
				xmlSerializer.startTag("", VerseDAO.COLUMN_DATE_CREATED);
				xmlSerializer.text(Safe.getLongString(value.getDateCreated()));
				xmlSerializer.endTag("", VerseDAO.COLUMN_DATE_CREATED);
				xmlSerializer.endTag("", ITEM_TAG);
			}
			xmlSerializer.endTag("", COLLECTION_TAG);
			xmlSerializer.endDocument();
		} 
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		return writer.toString();
	}
}
