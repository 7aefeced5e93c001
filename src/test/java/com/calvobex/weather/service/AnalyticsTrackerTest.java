/*
 * Robolectric test that AnalyticsTracker logs each hit under the GAv4 tag as a parameter map, read
 * back through ShadowLog with keys in alphabetical order.
 */
package com.calvobex.weather.service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void sendsScreenViewsAndEventsThroughOneTracker() {
        AnalyticsTracker tracker = new AnalyticsTracker(RuntimeEnvironment.getApplication());
        // A Class argument gives its fully qualified name as the screen name.
        tracker.trackScreen(AnalyticsTrackerTest.class);
        tracker.trackScreen("Settings");
        // The event hit carries the last screen name, Settings, with category, action and a value
        // of 1.
        tracker.trackEvent("city", "delete");

        assertEquals(Arrays.asList(
                "{&cd=com.calvobex.weather.service.AnalyticsTrackerTest, &t=screenview}",
                "{&cd=Settings, &t=screenview}",
                "{&cd=Settings, &ea=delete, &ec=city, &ev=1, &t=event}"),
                ShadowLog.getLogsForTag("GAv4").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
