/*
 * Orders Bible languages by English name, using case-sensitive String.compareTo, for BibleService
 * sorting.
 */
package com.torrilio.androidcommons.service;

import com.torrilio.androidcommons.model.BibleLanguage;

import java.util.Comparator;

final class LanguageEnglishNameComparator implements Comparator<BibleLanguage> {
	
	public int compare(BibleLanguage l, BibleLanguage r) {
		return l.getEnglishName().compareTo(r.getEnglishName());
	}
}
