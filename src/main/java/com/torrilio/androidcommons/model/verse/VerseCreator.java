/*
 * Rebuilds Verse objects from a Parcel through the Verse(Parcel) constructor, and creates typed
 * Verse arrays.
 */
package com.torrilio.androidcommons.model.verse;

import android.os.Parcel;
import android.os.Parcelable;

final class VerseCreator implements Parcelable.Creator {
	
	public Verse createFromParcel(Parcel in) {
		return new Verse(in);
	}

	public Verse[] newArray(int size) {
		return new Verse[size];
	}
}
