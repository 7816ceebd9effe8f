package com.torrilio.androidcommons.util;

/**
 * String fragments meant to be concatenated into larger patterns. Each one allows whitespace
 * around its token.
 */
public class RegExUtil {
	/**
	 * Accepts either a colon or a period as the separator.
	 */
	public static final String COLON = "((\\s)*[:\\.](\\s)*)";
	public static final String COMMA = "((\\s)*,(\\s)*)";
	/**
	 * Accepts a hyphen or an en dash, e.g. "3 – 7".
	 */
	public static final String DASH = "((\\s)*(-|\u2013)(\\s)*)";
	/**
	 * Matches one to three digits, so "1000" can only be matched by a partial find.
	 */
	public static final String NUMBER = "((\\s)*\\d{1,3}(\\s)*)";
	public static final String SPACES_ANY = "(\\s)*";
	/**
	 * Opens a group that END_MATCHER closes. Using either one alone leaves the parentheses
	 * unbalanced, and Pattern.compile then fails.
	 */
	public static final String START_MATCHER = "((\\s)*";
	public static final String END_MATCHER = "(\\s)*)";
	/**
	 * Needs at least two numbers, e.g. "1, 2,3".
	 */
	public static final String CS_NUMBERS = NUMBER 
			+ "(" + COMMA + NUMBER + ")+";
	public static final String RANGE_NUMBERS = NUMBER + DASH + NUMBER;
}

// Instructions:
// To use any of the above symbols corresponding to their regular expressions 
// use the static variables from the RegExUtil class:

// 1) place on the wanted side a "RegExUtil." followed by the regex in all capitals
// 2) wrap what's before it and what's after it in parentheses as well
// 3) use the START_MATCHER and END_MATCHER to wrap any part of an expression
// 4) e.g. RegExUtil.START_MATCHER + RegExUtil.NUMBER + "w" + RegExUtil.NUMBER + RegExUtil.END_MATCHER matches any "<digit>w<digit>" where digit can have spaces around it, e.g. "1 w 2" or " 103w999" or even " 2 w6 "
// 5) START_MATCHER_MULTIPLE and END_MATCHER_MULTIPLE are not implemented --use "+" instead --e.g. RegExUtil.DASH + "+" will match one or more dashes in a row
// 6) Use StringUtil.replaceEverythingExceptSpaces(<string-to-replace>, <string-target/criteria>) to keep the white spaces of a given sequence
// 7) use new Pattern and Matcher from the java regex pack:
//							- Matcher matcher = Pattern.compile("regex pattern here").matcher("Place your string here");
//							- Matcher implements MatchResult which gives m.start(), m.end(), m.group()/m.toMatchResult().group() and m.replaceFirst("replacement")
