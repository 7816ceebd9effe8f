/*
 * Stand-in for the tracker that the application hands out (see Tracker). Sends nothing.
 */
package com.google.android.gms.analytics;

public class r extends Tracker {
}
