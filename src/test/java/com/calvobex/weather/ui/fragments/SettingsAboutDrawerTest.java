/*
 * Checks the settings screen's unit and language spinners, the about screen, and which screen each
 * navigation drawer position opens. Settings are read back through AppSettings, and their effect
 * is checked on screens opened afterwards. The language test changes the default Locale, and the
 * @After hook restores it to the value captured when the test instance was created.
 */
package com.calvobex.weather.ui.fragments;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.model.Language;
import com.calvobex.weather.service.model.TemperatureUnit;
import com.calvobex.weather.ui.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutDrawerTest {

    /**
     * Captured per test instance, before any test body runs.
     */
    private final Locale savedLocale = Locale.getDefault();

    @BeforeClass
    public static void startServices() throws Exception {
        TestHost.startServices();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(savedLocale);
    }

    @Test
    public void aUnitChangeShowsOnTheWeatherScreen() {
        TestHost.setDevice(60.17, 24.94, "Helsinki");
        MainActivity activity = TestHost.startApp();
        assertTrue(WeatherFragmentTest.text(activity, R.id.temp).endsWith("\u2103"));
        TestHost.openScreen(activity, 5);
        Spinner units = activity.findViewById(R.id.settings_units_spinner);
        // The spinner starts at position 0 while Celsius is shown. Selecting position 1 is stored
        // as IMPERIAL once the looper has run the selection callback.
        assertEquals(0, units.getSelectedItemPosition());
        units.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TemperatureUnit.IMPERIAL, new AppSettings(activity).getUnit());

        // The weather screen is reopened and polled until the Fahrenheit sign shows; the wind unit
        // changes to mph along with it.
        TestHost.openScreen(activity, 0);
        TestHost.waitUntil(() -> WeatherFragmentTest.text(activity, R.id.temp).endsWith("\u2109"));
        assertTrue(WeatherFragmentTest.text(activity, R.id.wind).endsWith(" mph"));
    }

    @Test
    public void aLanguageChangeAppliesToTheNextScreenOpened() {
        TestHost.setDevice(40.42, -3.70, "Madrid");
        MainActivity activity = TestHost.startApp();
        TestHost.openScreen(activity, 5);
        Spinner languages = activity.findViewById(R.id.settings_languages_spinner);
        // Spinner positions equal Language ids.
        assertEquals(Language.DEFAULT.id, languages.getSelectedItemPosition());
        languages.setSelection(Language.ES.id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Language.ES, new AppSettings(activity).getLanguage());

        // The progress view stays visible after the change until the forecast list below has its
        // data.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());

        TestHost.openScreen(activity, 1);
        // Opening the next screen applies the stored language to the JVM default Locale, which is
        // why restoreLocale runs after every test.
        assertEquals("es", Locale.getDefault().getLanguage());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        TestHost.layOut(list, 2000);
        String date = ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString();
        // Spanish dates read day/month/two-digit year. The month is fixed at 12, so this check
        // expects December forecast data.
        assertTrue(date, date.matches("\\d{1,2}/12/\\d{2}"));
    }

    @Test
    public void aboutShowsTheVersionAndEachDrawerRowOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each index matches a drawer position. Position 2 is null because opening it keeps the
        // current fragment, which assertSame checks.
        List<Class<?>> screens = Arrays.asList(WeatherFragment.class, PresenterFragment.class, null,
                DailyChartFragment.class, MyCitiesFragment.class, SettingsFragment.class, AboutFragment.class);
        for (int position = 0; position < screens.size(); position++) {
            Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            Fragment shown = TestHost.openScreen(activity, position);
            if (screens.get(position) == null) {
                assertSame(before, shown);
            } else {
                assertEquals(screens.get(position), shown.getClass());
            }
        }
        // The about screen, opened last, is still showing, so its version view can be found on the
        // activity.
        assertEquals("Version 1.0", WeatherFragmentTest.text(activity, R.id.version));
    }
}
