package com.calvobex.weather.ui.activities;

import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.ui.fragments.WeatherFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServices() throws Exception {
        TestHost.startServices();
    }

    @Test
    public void startsOnTheWeatherScreenWithTheDeviceLocation() {
        TestHost.setDevice(48.8566, 2.3522, "Paris");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WeatherFragment);
        TextView city = activity.findViewById(R.id.cityName);
        TestHost.waitUntil(() -> "Paris".contentEquals(city.getText()));
        assertEquals("Paris", city.getText().toString());
    }
}
