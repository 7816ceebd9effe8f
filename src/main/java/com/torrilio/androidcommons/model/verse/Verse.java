/*
 * Holds one verse record (id, reference, scripture text, language, version and creation date) and
 * lets Android pass it between components through a Parcel. VerseCreator rebuilds instances from
 * the stream that writeToParcel produces. Identity rests on id alone, which both equals and
 * hashCode read. The no-argument constructor fills the language, version and date defaults. Each
 * other non-Parcel constructor chains to the one with one fewer argument, then sets its own extra
 * field.
 */
package com.torrilio.androidcommons.model.verse;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrilio.androidcommons.AppConstants;
import com.torrilio.androidcommons.util.Safe;

import java.util.Date;

public class Verse implements Parcelable {
	
	public static final int IS_CHAPTER = 100000;
	public static final String BLANK = "---";
	private static final String TAG = Verse.class.getName();
	
	private long id;
	private String reference;
	private String scripture;
	private String language;
	private String version;
	private Date dateCreated;
	
	/**
	 * The other non-Parcel constructors reach this one through this(...), so these defaults hold
	 * unless a later setter replaces them.
	 */
	public Verse() {
		// set defaults
		language = "English";
		version = "English Standard Version (ESV)";
		dateCreated = new Date();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them: a long id, four strings, then a
	 * long date in milliseconds. Changing one side without the other shifts every later field.
	 */
	public Verse(Parcel in) {
		id = in.readLong();
		reference = in.readString();
		scripture = in.readString();
		language = in.readString();
		version = in.readString();
		dateCreated = new Date(in.readLong());
	}

	public Verse(String reference, String scripture) {
		this();
		setReference(reference);
		setScripture(scripture);		
	}
	
	public Verse(String reference, String scripture, String language) {
		this(reference, scripture);
		setLanguage(language);		
	}
	public Verse(String reference, String scripture, String language, String version) {
		this(reference, scripture, language);
		setVersion(version);		
	}
	
	/**
	 * Copies every field except id, so the result keeps the default id of 0 and shares the same
	 * Date object as parm.
	 */
	public static Verse duplicate(Verse parm) {
		Verse result = new Verse();
		result.setReference(parm.getReference());
		result.setScripture(parm.getScripture());
		result.setLanguage(parm.getLanguage());
		result.setVersion(parm.getVersion());
		result.setDateCreated(parm.getDateCreated());
		return result;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(id);
		out.writeString(reference);
		out.writeString(scripture);
		out.writeString(language);
		out.writeString(version);
		// The date travels as milliseconds since the epoch, and the Parcel constructor wraps it
		// back into a new Date.
		out.writeLong(dateCreated.getTime());
	}
	
    /**
     * Android looks up this static field by name to recreate Verse objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new VerseCreator();

	/**
	 * Two verses are equal when their ids match, whatever their text. hashCode hashes the same id,
	 * so the two stay consistent in hash-based collections.
	 */
	public boolean equals(Object other) {
		return (other instanceof Verse) && (id == ((Verse) other).getId());
	}

	public int hashCode() {
		return Long.valueOf(id).hashCode();
	}
	
	public Date getDateCreated() {
		return dateCreated;
	}

	public long getId() {
		return id;
	}

	public String getLanguage() {
		return language;
	}

	public String getReference() {
		return reference;
	}

	public String getScripture() {
		return scripture;
	}

	public String getVersion() {
		return version;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setScripture(String scripture) {
		this.scripture = scripture;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Example: id 7, reference "John 1:1" and language "English" give "[7], [John 1:1], [<text>],
	 * [English], [<version>], [<date>]". The date is formatted through Safe.format with
	 * AppConstants.SIMPLE_DATE_FORMAT.
	 */
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(id);
		sb.append("], [");
		sb.append(reference);
		sb.append("], [");
		sb.append(scripture);
		sb.append("], [");
		sb.append(language);
		sb.append("], [");
		sb.append(version);
		sb.append("], [");
		sb.append(Safe.format(AppConstants.SIMPLE_DATE_FORMAT, dateCreated));
		sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * With true, the scripture bracket is dropped by using getLanguageVersionString. With false,
	 * this returns the full toString output.
	 */
	public String toString(boolean omitScripture) {
		
		return omitScripture ? 
				getLanguageVersionString() :
				toString();
	}
	
	/**
	 * Retrieves the verse information without the scripture text, in 
	 * the form of [id], [reference], [language], [version], [date created].
	 * @return the verse information without the scripture text
	 */
	private String getLanguageVersionString() {
		
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(id);
		sb.append("], [");
		sb.append(reference);
		sb.append("], [");
		sb.append(language);
		sb.append("], [");
		sb.append(version);
		sb.append("], [");
		sb.append(Safe.format(AppConstants.SIMPLE_DATE_FORMAT, dateCreated));
		sb.append("]");
		
		return sb.toString();
	}
	
}
