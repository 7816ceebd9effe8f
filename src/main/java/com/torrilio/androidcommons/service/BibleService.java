/*
 * Builds sorted arrays of Bible languages and versions, and of their names, for display or
 * selection. Each name method fetches the objects through getLanguages or getVersions, which sort
 * them with the given comparator. It then maps each object to one string in that same order. The
 * static comparators choose the sort key: enum name, long name, English name or native name.
 * getLanguagesArray and getVersionsArray pair up, because the first lists native language names
 * and the second looks up a language by its native name.
 */
package com.torrilio.androidcommons.service;

import com.torrilio.androidcommons.model.BibleLanguage;
import com.torrilio.androidcommons.model.BibleVersion;

import java.util.Arrays;
import java.util.Comparator;

public class BibleService {
	
	/**
	 * Comparator used to sort versions by enum name.
	 */
	public static Comparator SortVersionsByName = 
		new VersionNameComparator();
	
	public static Comparator SortVersionsByLongName = 
		new VersionLongNameComparator();
	
	public static Comparator SortLanguagesByName = 
		new LanguageNameComparator();
	
	public static Comparator SortLanguagesByEnglishName = 
		new LanguageEnglishNameComparator();
	
	public static Comparator SortLanguagesByNameNative = 
		new LanguageNativeNameComparator();
	
	public static String[] getLanguageNames(Comparator sortOrder) {
		
		// The output arrays match the sorted order index for index: entry i names the i-th
		// language after sorting.
		BibleLanguage[] languages = getLanguages(sortOrder);
		String[] result = new String[languages.length];
		int i = 0;
		for (BibleLanguage language : languages) {
			result[i++] = language.name();
		}
		return result;
	}
	
	public static String[] getLanguageNamesForUI(Comparator sortOrder) {
		
		BibleLanguage[] languages = getLanguages(sortOrder);
		String[] result = new String[languages.length];
		int i = 0;
		for (BibleLanguage language : languages) {
			result[i++] = language.getNameForUI();
		}
		return result;
	}

	public static String[] getLanguageNamesNative(Comparator sortOrder) {
		
		BibleLanguage[] languages = getLanguages(sortOrder);
		String[] result = new String[languages.length];
		int i = 0;
		for (BibleLanguage language : languages) {
			result[i++] = language.getNativeName();
		}
		return result;
	}
	
	public static BibleLanguage[] getLanguages(Comparator sortOrder) {
		
		// An enum's values() returns a new array on each call, so sorting it in place leaves the
		// enum's declared order unchanged.
		BibleLanguage[] result = BibleLanguage.values();
		Arrays.sort(result, sortOrder);
		
		return result;
	}
	
	public static String[] getLanguagesArray() {
		
		return getLanguageNamesNative(SortLanguagesByNameNative);
	}
	
	public static String[] getVersionNames(
			Comparator sortOrder, 
			BibleLanguage language) {
		
		BibleVersion[] versions = getVersions(sortOrder, language);
		String[] result = new String[versions.length];
		int i = 0;
		for (BibleVersion version : versions) {
			result[i++] = version.name();
		}
		return result;
	}
	
	public static String[] getVersionNamesForUI(
			Comparator sortOrder, 
			BibleLanguage language) {
		
		BibleVersion[] versions = getVersions(sortOrder, language);
		String[] result = new String[versions.length];
		int i = 0;
		for (BibleVersion version : versions) {
			result[i++] = version.getNamesForUI();
		}
		return result;
	}
	
	public static BibleVersion[] getVersions(
			Comparator sortOrder, 
			BibleLanguage language) {
		
		// Sorts in place whatever array language.getVersions() returns.
		BibleVersion[] result = language.getVersions();
		Arrays.sort(result, sortOrder);
		return result;
	}
	
	public static String[] getVersionsArray(String languageName) {
		
		// Versions are ordered by long name but returned as getNamesForUI strings, so the display
		// order follows the long names.
		return getVersionNamesForUI(
			SortVersionsByLongName, BibleLanguage.getByNameNative(languageName));
	}
}
