/*
 * Orders Bible versions by long name with case-sensitive String.compareTo; this is the order
 * BibleService.getVersionsArray uses.
 */
package com.torrilio.androidcommons.service;

import com.torrilio.androidcommons.model.BibleVersion;

import java.util.Comparator;

final class VersionLongNameComparator implements Comparator<BibleVersion> {
	
	public int compare(BibleVersion l, BibleVersion r) {
		return l.getLongName().compareTo(r.getLongName());
	}
}
