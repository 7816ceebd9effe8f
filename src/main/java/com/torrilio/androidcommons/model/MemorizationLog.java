/*
 * Plain value holder for one memorization record: a verse count, the date it was memorized and a
 * numeric id. The constructor fills count and date through the setters, while the id keeps its
 * default until setId is called.
 */
package com.torrilio.androidcommons.model;

import java.util.Date;

public class MemorizationLog
{
    private static final String TAG = MemorizationLog.class.getName();

    private Date dateMemorized;
    /**
     * Stays 0 for an object built by the constructor until setId assigns it.
     */
    private long id;

    private int verseCount;

    public MemorizationLog(int verseCount, Date dateMemorized)
    {
        setVerseCount(verseCount);
        setDateMemorized(dateMemorized);
    }

    public Date getDateMemorized()
    {
        return dateMemorized;
    }

    public long getId()
    {
        return id;
    }

    public int getVerseCount()
    {
        return verseCount;
    }

    public void setDateMemorized(Date dateMemorized)
    {
        this.dateMemorized = dateMemorized;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setVerseCount(int verseCount)
    {
        this.verseCount = verseCount;
    }

    @Override
    public String toString()
    {
        // Each field is wrapped in brackets, e.g. id 7 and count 3 give "[7], [3], [<date>]"; a
        // null date prints as "null".
        return "[" + id + "], [" + verseCount + "], [" + dateMemorized + "]";
    }

}
