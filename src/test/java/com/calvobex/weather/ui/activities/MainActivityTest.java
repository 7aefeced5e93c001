/*
 * Checks that launching the main activity under Robolectric puts the weather screen in the content
 * frame. The shared test services are started once for the class before any activity is built.
 */
package com.calvobex.weather.ui.activities;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.ui.fragments.WeatherFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServices() throws Exception {
        // Runs once before any test in the class, so it comes before every activity built below.
        TestHost.startServices();
    }

    @Test
    public void startsOnTheWeatherScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WeatherFragment);
    }
}
