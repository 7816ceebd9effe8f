/*
 * Holds URL format patterns for Bible sites, using java.util.Formatter positional %n$s slots.
 * BIBLE_GATEWAY takes four arguments, BIBLE_SERVER three and BIBLE_HUB two; setUrl replaces a
 * shared constant's pattern for every caller.
 */
package com.torrilio.androidcommons.model;

/**
 * Source of Bible content. Each item contains a URL pattern to the Bible content.
 */
public enum BibleSource {

    BIBLE_GATEWAY("https://www.biblegateway.com/passage/?search=%1$s%2$s:%3$s&version=%4$s"),
    BIBLE_SERVER("http://www.bibleserver.com/text/%1$s/%2$s%3$s"),
    BIBLE_HUB("http://biblehub.com/kor/%1$s/%2$s.htm");

    private String url;

    BibleSource(String url) {

        this.url = url;
    }

    public static void main(String[] args) {

        for (BibleSource source : BibleSource.values()) {
            System.out.println(source + ", " + source.getUrl());
        }
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
