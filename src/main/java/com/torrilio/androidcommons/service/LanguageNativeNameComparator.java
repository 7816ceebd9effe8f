/*
 * Orders Bible languages by native name, using String.compareTo, which compares character codes
 * rather than locale rules.
 */
package com.torrilio.androidcommons.service;

import com.torrilio.androidcommons.model.BibleLanguage;

import java.util.Comparator;

final class LanguageNativeNameComparator implements Comparator<BibleLanguage> {
	
	public int compare(BibleLanguage l, BibleLanguage r) {
		return l.getNativeName().compareTo(r.getNativeName());
	}
}
