/*
 * Sends Google Analytics screen views and events through a single lazily built tracker. The
 * constructor only fetches the GoogleAnalytics instance. getTracker builds the Tracker from the
 * global_tracker XML configuration on first use and then reuses it. It is synchronized so that
 * concurrent first calls cannot build two trackers. Both trackScreen forms set the screen name on
 * the tracker before sending a screen-view hit.
 */
package com.calvobex.weather.service;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calvobex.weather.R;

public class AnalyticsTracker {

    private GoogleAnalytics analytics;
    private Tracker tracker;

    public AnalyticsTracker(Context context){
        analytics = GoogleAnalytics.getInstance(context);
    }


    public synchronized Tracker getTracker(){
        if (tracker == null){
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    public void trackScreen(Class screenClass) {
        getTracker().setScreenName(screenClass.getName());
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackScreen(String screenName) {
        getTracker().setScreenName(screenName);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Every event carries the value 1, so the sum of values for a category and action equals its
     * event count.
     */
    public void trackEvent(String category, String action){
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setValue(1L)
                .build());
    }
}
