/*
 * String helpers for building and splitting delimited lists, formatting numbers, hashing, trimming
 * and sorting. Each method works on its arguments alone, with no shared state. Several throw
 * NullPointerException on a null input string, while formatNumericString and isMeaningful treat
 * null as empty. The delimited-string builders return null for a null array or list and reject a
 * null delimiter.
 */
package com.torrilio.androidcommons.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public abstract class StringUtil {
	private static final String TAG = StringUtil.class.getName();

	/**
	 * Quotes each trimmed token: "a, b" with "," gives "'a','b'". Every character of delimeter
	 * separates tokens, and empty tokens between adjacent delimiters are skipped.
	 */
	public static String appendSingleQuotes(String str, String delimeter) {		
		if (delimeter == null) {
			throw new NullPointerException("Parameter 'delimiter' can not be null");
		}
		StringBuffer doubledStr = new StringBuffer();
		StringTokenizer st = new StringTokenizer(str, delimeter);
		while(st.hasMoreTokens()) {
			doubledStr.append("'" + st.nextToken().trim() + "'" + delimeter);
		}
		
		// strip the trailing delimiter, if any token was appended
		if (doubledStr.length() != 0)
			doubledStr.delete(doubledStr.lastIndexOf(delimeter), doubledStr.length());
		return doubledStr.toString();
	}
	
	/**
	 * Only index 0 is ever changed, so just the first character is upper-cased: "hello world"
	 * gives "Hello world". An empty string is returned as is.
	 */
	public static String capitalizeFirstLetters(String baseStr) {				
		for (int i = 0; i < baseStr.length(); i++) {
			if (i == 0) baseStr = String.format("%s%s", Character.toUpperCase(baseStr.charAt(0)), baseStr.substring(1));
		}
		return baseStr;
	}
	
	/**
	 * "1, 2,3" gives [1, 2, 3]. split drops trailing empty pieces, so "1,2," gives [1, 2], but an
	 * empty inner piece or an empty input throws NumberFormatException.
	 */
	public static List convertCSVsToIntegerList(String csvstr) {
		String[] intstr = csvstr.split(",");
		List intint = new ArrayList();
		for(int i = 0; i < intstr.length; i++) {
			intint.add(new Integer(intstr[i].trim()));
		}
		
		return intint;
	}
	
	public static List convertCSVsToLongList(String csvstr) {
		String[] intstr = csvstr.split(",");
		List intint = new ArrayList();
		for(int i = 0; i < intstr.length; i++) {
			intint.add(new Long(intstr[i].trim()));
		}
		
		return intint;
	}
	
	/**
	 * Unlike the numeric versions, empty pieces survive as "": "a,,b" gives ["a", "", "b"].
	 */
	public static List convertCSVsToStringList(String csvstr) {
		String[] strarr = csvstr.split(",");
		List strlst = new ArrayList();
		for(int i = 0; i < strarr.length; i++) {
			strlst.add(strarr[i].trim());
		}
		
		return strlst;
	}
	
	/**
	 * Null or "" gives ""; a non-numeric value throws NumberFormatException. Example: "3.14159"
	 * with "0.00" gives "3.14".
	 */
	public static String formatNumericString(String value, String format) {
		String formatedNumeric = "";
		if (value != null && !"".equals(value)) {
			DecimalFormat doubleFormatter = new DecimalFormat(format);  
			formatedNumeric = doubleFormatter.format(Double.parseDouble(value.toString()));
		}
		return formatedNumeric;
	}
	
	/**
	 * Strings are wrapped in single quotes and other elements printed bare, joined with ", ":
	 * ["a", 3] gives "'a', 3". A null element prints as null, and an empty collection gives "".
	 */
	public static final String getCSV(Collection col) {
	     StringBuffer returnStr = new StringBuffer();
	     Boolean first = new Boolean(true);
	     String quoteOrNull = new String();
	     for (Object str: col) {  
	    	 //see if we need to distinguish it as a str
	    	 if (str instanceof String)
	    	 	quoteOrNull = new String("'");
	    	 else quoteOrNull = new String();
	         
	    	 //if first item in collection, add only it, else prepend comma
	         if(!first) {
	        	 returnStr.append(", ");
	         } else { 
	        	 first = new Boolean(false);
	         }
	         returnStr.append(quoteOrNull).append(str)
	         		  .append(quoteOrNull);
	     }
	     
	     return returnStr.toString();
	}
	
	public static String getDelimetedStringFromArray(int[] arr, String delimeter) {
		String delimeteredStr = null;
		
		if (arr == null) {
			return null;

		} else if (delimeter == null) {
			throw new NullPointerException("Parameter 'delimiter' can not be null");
			
		} else {
			StringBuffer strBuffer = new StringBuffer();
			if (arr != null && arr.length != 0) {
				for (int i = 0; i < arr.length; i++) {
					// The delimiter goes before every element after the first: [1, 2, 3] with "-"
					// gives "1-2-3".
					if (strBuffer.length() != 0) strBuffer.append(delimeter);
					strBuffer.append(arr[i]);
				}				
			}
			delimeteredStr = strBuffer.toString();
		}
		
		return delimeteredStr;
	}

	public static String getDelimetedStringFromArray(Object[] arr, String delimeter) {
		String delimeteredStr = null;
		
		if (arr == null) {
			return null;

		} else if (delimeter == null) {
			throw new NullPointerException("Parameter 'delimiter' can not be null");
			
		} else {
			StringBuffer strBuffer = new StringBuffer();
			if (arr != null && arr.length != 0) {
				for (int i = 0; i < arr.length; i++) {
					// The delimiter depends on buffer length, so null or blank elements add
					// nothing, and no delimiter is added while the buffer is still empty: [null,
					// "a"] gives "a", while ["a", null, "b"] with "," gives "a,,b".
					if (strBuffer.length() != 0) strBuffer.append(delimeter);
					if (arr[i] != null)
						strBuffer.append(arr[i].toString().trim());
				}				
			}
			delimeteredStr = strBuffer.toString();
		}
		
		return delimeteredStr;
	}

	public static String getDelimetedStringFromList(List lst, String delimeter) {
		String delimeteredStr = null;
		
		if (lst == null) {
			return null;

		} else if (delimeter == null) {
			throw new NullPointerException("Parameter 'delimiter' can not be null");
			
		} else {
			StringBuffer strBuffer = new StringBuffer();
			for(Iterator iterator = lst.iterator(); iterator.hasNext();) {
				if (strBuffer.length() != 0) strBuffer.append(delimeter);
				// Each element is cast to String, so any other type throws ClassCastException; the
				// same buffer-length rule as the array versions applies.
				strBuffer.append(((String)iterator.next()).trim());
			}		
			
			delimeteredStr = strBuffer.toString();
		}
		
		return delimeteredStr;
	}

	/**
	 * Returns null if SHA-256 is unavailable, else the digest in lower-case hex. str is encoded
	 * with the platform default charset.
	 */
	public static String getHash(String str) {
		MessageDigest md = null;
		String hashStr = null;
		try {
			md = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		
		if (md != null) {
			md.update(str.getBytes());
			StringBuilder hex = new StringBuilder();
			// "%02x" prints each byte as two unsigned hex digits, so the 32-byte digest becomes 64
			// characters.
			for(byte b : md.digest()) hex.append(String.format("%02x", b));
			hashStr = hex.toString();
		}
		
		return hashStr;
	}
	
	public static InputStream getInputStream(String string) {
	    // Uses the platform default charset, as getHash does.
	    return new ByteArrayInputStream(string.getBytes());
	}
	
	public static boolean isMeaningful(String str) {
		return (str != null && str.trim().length() != 0);
	}
	
	/*
	 * Keeps each upper-case letter together with the character that follows it
	 */
	public static String removeCommonLetters(String str) {
		char[] chArr = new char[str.length()];
		int endOfArray = -1;
		for(int i = 0; i < chArr.length; i++) {
			// "FooBar" keeps F, the o after it, B and the a after it, giving "FoBa".
			if (Character.isUpperCase(str.charAt(i)) || (i > 0 && Character.isUpperCase(str.charAt(i - 1)))) { 
				chArr[++endOfArray] = str.charAt(i);
			}
		}

		char[] exactChArr = new char[endOfArray + 1];
		for(int i = 0; i < exactChArr.length; i++) exactChArr[i] = chArr[i];
		
		return new String(exactChArr);
	}

	public static String removeExtraSpaces(String str) {
		// Only runs of the space character collapse, while tabs and newlines stay: "  a   b "
		// gives "a b".
		str = str.trim().replaceAll("[ ]{2,}", " "); 
		return str;
	}
	
	public static String removeSideSymbols(String str) {        
		//remove the listed symbols and punctuation from beginning 
		// and end of string (whitespaces and letters are left)
		final StringBuilder TRIMMER_REGEX =
		            new StringBuilder("^")
		            .append("[")
		            .append("`\\*\",.;:?!«»‘’“”¿¡")
		            .append("]+|")
		            .append("[")
		            .append("`\\*\",.;:?!«»‘’“”¿¡")
		            .append("]+$");
		// After trimming, one leading and one trailing run of the listed symbols is removed, and
		// the result is not trimmed again: ". a ." gives " a ".
		str = str.trim().replaceAll(TRIMMER_REGEX.toString(), "");
		return str;
	}
	
	public static String replaceEverythingExceptSpaces(String str, String target) {
		// Every non-whitespace character becomes target, which keeps the layout: "ab c" with "x"
		// gives "xx x". target is a replacement string, so "$" and "\" in it are treated
		// specially.
		return str.replaceAll("[^\\s]", target);
	}
	
	public static List sortList(List lst) {
		// Sorts in place with the default locale's Collator and returns the same list; every
		// element must be a String.
		Collections.sort(lst, new Comparator() {
			public int compare(Object um, Object dois) {
				return Collator.getInstance().compare((String) um, (String) dois);
			}
		});
		return lst;
	}
}
