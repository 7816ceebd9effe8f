/*
 * Orders Bible languages by enum constant name, using case-sensitive String.compareTo.
 */
package com.torrilio.androidcommons.service;

import com.torrilio.androidcommons.model.BibleLanguage;

import java.util.Comparator;

final class LanguageNameComparator implements Comparator<BibleLanguage> {
	
	public int compare(BibleLanguage l, BibleLanguage r) {
		return l.name().compareTo(r.name());
	}
}
