/*
 * Starts the app with a device location and checks the weather screen against the values the test
 * server returns for the same coordinates. It then checks the error message shown for each kind of
 * failure. The package-visible text helper is reused by the other fragment tests to read any
 * TextView on the activity.
 */
package com.calvobex.weather.ui.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.data.DailyForecast;
import com.calvobex.weather.data.bundle.CityWeather;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.ui.activities.MainActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @BeforeClass
    public static void startServices() throws Exception {
        TestHost.startServices();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeviceCityStoredAsFavouriteWithTheServiceValues() throws Exception {
        // On start, the device city is stored as the only city and made the favourite, with a
        // whole-hour offset of 10.
        TestHost.setDevice(-33.87, 151.21, "Sydney");
        MainActivity activity = TestHost.startApp();

        List<CityInfo> cities = TestHost.cities().findAll();
        assertEquals(1, cities.size());
        assertEquals("Sydney", cities.get(0).getName());
        assertTrue(cities.get(0).isFavorite());
        assertEquals(10, cities.get(0).getOffsetHours());

        // Reads the weather JSON for the same coordinates straight from the test server, so the
        // expected values come from the service rather than being written into the test.
        WeatherItem weather = new Gson().fromJson(new InputStreamReader(new URL(TestHost.weather.baseUrl()
                + "weather?lat=-33.87&lon=151.21&units=metric").openStream()), WeatherItem.class);
        assertEquals("Sydney", text(activity, R.id.cityName));
        // Temperature and pressure are rounded to whole numbers before the unit is appended.
        assertEquals(Math.round(weather.getMain().getTemp()) + "\u2103", text(activity, R.id.temp));
        // The expected condition text is the string resource named 's' followed by the condition
        // id.
        int condition = activity.getResources().getIdentifier("s" + weather.getWeather().get(0).getConditionId(),
                "string", activity.getPackageName());
        assertEquals(activity.getString(condition), text(activity, R.id.sky));
        assertEquals(Math.round(weather.getMain().getPressure()) + " hPa", text(activity, R.id.pressure));
        assertTrue(text(activity, R.id.wind).endsWith(" m/s"));
        ViewGroup hours = activity.findViewById(R.id.forecastComponent);
        // The forecast strip holds five child rows.
        assertEquals(5, hours.getChildCount());
        // Picasso delivers the next hours' icons only as the clock moves.
        TestHost.waitUntil(() -> {
            // Each poll advances the looper by 50 ms and succeeds only once every row's icon has a
            // drawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < hours.getChildCount(); i++) {
                if (((ImageView) hours.getChildAt(i).findViewById(R.id.icon)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        // A condition code with no string of its own shows the service's description.
        WeatherItem tornado = new Gson().fromJson(new Gson().toJson(weather).replaceFirst("\"id\":\\d+", "\"id\":900")
                .replaceFirst("\"description\":\"[^\"]*\"", "\"description\":\"tornado\""), WeatherItem.class);
        ((WeatherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showData(new CityWeather(tornado,
                Arrays.asList(new DailyForecast(new GregorianCalendar(), "50d", "tornado", 20, 900)), cities.get(0)));
        assertEquals("tornado", text(activity, R.id.sky));
        // The first hourly row falls back to the service description in the same way.
        assertEquals("tornado", ((TextView) hours.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void reportsEachFailure() {
        // The first start expects the location-detection error.
        MainActivity activity = TestHost.startApp();
        assertEquals(activity.getString(R.string.detecting_location_error), text(activity, R.id.errorMessage));

        // A favourite at latitude 95 makes the next start show the server-response error.
        CityInfo nowhere = new CityInfo("Nowhere", 0, 95, 0, 0);
        nowhere.setFavorite(true);
        TestHost.cities().insert(nowhere);
        activity = TestHost.startApp();
        assertEquals(activity.getString(R.string.http_server_response_error), text(activity, R.id.errorMessage));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a fresh start shows the connection error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = TestHost.startApp();
        assertEquals(activity.getString(R.string.internet_connection_error), text(activity, R.id.errorMessage));
    }
}
