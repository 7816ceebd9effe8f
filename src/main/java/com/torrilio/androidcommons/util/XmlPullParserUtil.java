/*
 * Turns XML pull-parser events into readable text and offers predicates and navigation over the
 * parser's current event. analyze creates a parser over a stream and emits one getElementInfo line
 * per event until END_DOCUMENT. getTagInfo builds on isTag and hasAttribute, and goToClosingTag
 * moves a parser that sits on a start tag to its matching end tag. All lookups use the plain tag
 * name and attributes with no namespace.
 */
package com.torrilio.androidcommons.util;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlPullParserUtil {
	private static final String TAG = XmlPullParserUtil.class.getName();
	
	public static String analyze(InputStream is)
			throws IOException, XmlPullParserException {
		Log.d(TAG, "Beginning analyze()");
		
		XmlPullParser parser;
		try {
			parser = Xml.newPullParser();
			// With namespaces off, getName returns the raw name, and the null-namespace attribute
			// lookups below match by plain name.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the encoding from the stream.
			parser.setInput(is, null);
			StringBuffer strBuff = new StringBuffer();
			
			int eventType = parser.getEventType();
			// The loop stops on END_DOCUMENT without formatting it, so that event is appended
			// separately after the loop.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				strBuff.append(getElementInfo(parser));
				eventType = parser.next();
			}
			strBuff.append("END_DOCUMENT " + parser.getName() + " "
						+ parser.getText() + "\n");
		
			return strBuff.toString();
			
		} finally {
			// The stream is closed even when parsing throws, so callers must not reuse it.
			is.close();
		}
	}
	
	/**
	 * Each line reads "TYPE name text"; a name or text that the event lacks prints as "null".
	 * END_DOCUMENT reaches the default branch, which logs and returns null.
	 */
	public static String getElementInfo(XmlPullParser parser) throws XmlPullParserException {
		String elementStr = null;
		
		int eventType = parser.getEventType();
		switch(eventType) {
			case XmlPullParser.START_DOCUMENT:
				elementStr = "START_DOCUMENT " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.START_TAG:
				elementStr = "START_TAG " + parser.getName() + " " + parser.getText() + "\n";
				break;		
			case XmlPullParser.END_TAG: 
				elementStr = "END_TAG " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.TEXT:
				elementStr = "TEXT " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.CDSECT:
				elementStr = "CDSECT " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.ENTITY_REF:
				elementStr = "ENTITY_REF " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.IGNORABLE_WHITESPACE:
				elementStr = "IGNORABLE_WHITESPACE " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.PROCESSING_INSTRUCTION:
				elementStr = "PROCESSING_INSTRUCTION " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.COMMENT:
				elementStr = "COMMENT " + parser.getName() + " " + parser.getText() + "\n";
				break;
			case XmlPullParser.DOCDECL:
				elementStr = "DOCDECL " + parser.getName() + " " + parser.getText() + "\n";
				break;
			default:
				Log.d(TAG, "default:");
			}		
		
			return elementStr;
	}
	
	public static String getTagInfo(XmlPullParser parser) throws XmlPullParserException {
		String tagStr = null;
				
		switch(parser.getEventType()) {
			case XmlPullParser.START_TAG:
				// Prints the class attribute, wherever it stands on the tag. The result has no
				// closing ">".
				if (isTag(parser, "div", "class"))
					tagStr = "<" + parser.getName() + "  class=" +  parser.getAttributeValue(null, "class");
				else
					tagStr = "<" + parser.getName();				
				break;
			default:
				// Events other than START_TAG get the getElementInfo line, or null where that
				// returns null.
				tagStr = XmlPullParserUtil.getElementInfo(parser);
		}
					
		return tagStr;
	}
	
	/*
	 * intended to be used with a tag name always first on element
	 */
	public static void goToClosingTag(XmlPullParser parser) throws IOException, XmlPullParserException {
		Log.v(TAG, "Beginning goToClosingTag(" + parser.getName() + ")");
		
		// precondition
	     if (parser.getEventType() != XmlPullParser.START_TAG) {
	         throw new IllegalStateException();
	     }
	              
	     // Counts only tags with the same name as the start tag: for <a><a></a></a> the count goes
	     // 1, 2, 1, 0, and the parser is left on the outer END_TAG.
	     String rootTagName = parser.getName();
	     int unclosedRootTags = 1;
	     
	     while (unclosedRootTags != 0) {
	          int intTag = parser.next();
	          
	    	  if (intTag == XmlPullParser.END_TAG && parser.getName().equals(rootTagName)) {
	        		  unclosedRootTags--;
	          } else if (intTag == XmlPullParser.START_TAG && parser.getName().equals(rootTagName)) {
	        		  unclosedRootTags++;
	          }
	     }
	}
	
	public static boolean hasAttribute(XmlPullParser parser, String attr) {
		return parser.getAttributeValue(null, attr) != null;
	}
	
	public static boolean hasAttribute(XmlPullParser parser, String attr, String value) {
		// value is a regular expression that must match the whole attribute value: "item.*"
		// matches "item-1" but not "an item".
		return hasAttribute(parser, attr) && parser.getAttributeValue(null, attr).matches(value);
	}
	
	public static boolean isTag(XmlPullParser parser, String tagName) {
		// The current event must carry a name, such as a tag, because the name is dereferenced.
		return parser.getName().equals(tagName);
	}
	
	public static boolean isTag(XmlPullParser parser, String tagName, String attr) {
		return isTag(parser, tagName) && hasAttribute(parser, attr);
	}
	
	public static boolean isTag(XmlPullParser parser, String tagName, String attr, String value) {
		return isTag(parser, tagName) && hasAttribute(parser, attr, value);
	}
}
