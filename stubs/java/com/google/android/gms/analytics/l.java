/*
 * Stand-in for the analytics event builder: a(String) sets the category, b(String) the action,
 * a() builds the hit that Tracker.a(Map) takes. Sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class l {

    private final Map<String, String> hit = new HashMap<String, String>();

    public l() {
        hit.put("type", "event");
    }

    public l a(String category) {
        hit.put("category", category);
        return this;
    }

    public l b(String action) {
        hit.put("action", action);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
