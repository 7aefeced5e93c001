// Stand-in for Google Play services, written for this app, with only the members the app calls.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Hits are written to the log under the tag "GAv4" instead of being sent.
 */
public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.i("GAv4", hit.toString());
    }
}
