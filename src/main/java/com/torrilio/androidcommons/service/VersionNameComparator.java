/*
 * Orders Bible versions by enum constant name, using case-sensitive String.compareTo.
 */
package com.torrilio.androidcommons.service;

import com.torrilio.androidcommons.model.BibleVersion;

import java.util.Comparator;

final class VersionNameComparator implements Comparator<BibleVersion> {
	
	public int compare(BibleVersion l, BibleVersion r) {
		return l.name().compareTo(r.name());
	}
}
