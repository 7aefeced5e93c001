package com.calvobex.weather;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.calvobex.weather.database.DatabaseHelper;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.repository.CityRepository;
import com.calvobex.weather.ui.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.TimeZoneServer;
import stubserver.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests and the start: the stand-in services on this machine, the device's
 * location, the geocoder's address and the granted location permission.
 */
public final class TestHost {
    public static WeatherServer weather;
    public static TimeZoneServer timeZone;

    /**
     * Starts the stand-in services once and points the app's base-URL settings at them. The app
     * reads the settings when it is created, so this runs before (in a @BeforeClass).
     */
    public static synchronized void startServices() throws IOException {
        if (weather == null) {
            weather = WeatherServer.start(0);
            timeZone = TimeZoneServer.start(0);
        }
        System.setProperty("weather.api.url", weather.baseUrl());
        System.setProperty("weather.online.url", weather.rootUrl());
        System.setProperty("weather.icon.url", weather.rootUrl() + "img/w/");
        System.setProperty("timezone.api.url", timeZone.baseUrl());
    }

    public static void setDevice(double latitude, double longitude, String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        Address place = new Address(Locale.getDefault());
        place.setAddressLine(0, address);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        DeviceGeocoder.addresses = Collections.singletonList(place);
        weather.addPlace(address, latitude, longitude);
    }

    public static CityRepository cities() {
        return new RepositoryProvider(new DatabaseHelper(RuntimeEnvironment.getApplication())).getCityRepository();
    }

    /**
     * Starts the app and waits until the weather screen shows its data or its error.
     */
    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = activity.findViewById(R.id.content);
        View error = activity.findViewById(R.id.errorMessage);
        waitUntil(() -> (content.getVisibility() == View.VISIBLE || error.getVisibility() == View.VISIBLE)
                && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        return activity;
    }

    /**
     * Opens a screen from the navigation drawer.
     */
    public static Fragment openScreen(MainActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Lays a list out 720 px wide, so its rows are bound and can be read.
     */
    public static void layOut(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }

    /**
     * Runs the main looper until the condition holds: results of background work are posted to
     * it. Fails after 15 seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
