/*
 * Stand-in for the analytics screen-view builder: a() builds the hit that Tracker.a(Map) takes.
 * Sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class o {

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("type", "screenview");
        return hit;
    }
}
