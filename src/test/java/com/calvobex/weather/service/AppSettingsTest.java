/*
 * Robolectric tests of how AppSettings stores the temperature unit and language by numeric id, and
 * of ResourceUtils.applyLocale. Each test instance saves the default Locale and restores it
 * afterwards, because applyLocale changes it.
 */
package com.calvobex.weather.service;

import android.content.Context;

import com.calvobex.weather.service.model.Language;
import com.calvobex.weather.service.model.TemperatureUnit;
import com.calvobex.weather.utils.ResourceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * Captured when the instance is built, before any test changes the default.
     */
    private final Locale savedLocale = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(context);

    @After
    public void restoreLocale() {
        Locale.setDefault(savedLocale);
    }

    @Test
    public void storedUnitAndLanguageAreReadBackAndUnknownValuesFallBack() {
        // Unit id 1 reads back as IMPERIAL.
        settings.setUnit(1);
        assertEquals(TemperatureUnit.IMPERIAL, settings.getUnit());
        for (Language language : Language.values()) {
            settings.setLanguage(language.id);
            assertEquals(language, settings.getLanguage());
        }
        // Id 5 matches no unit, so getUnit falls back to METRIC.
        settings.setUnit(5);
        assertEquals(TemperatureUnit.METRIC, settings.getUnit());
        // 42 is no language id, so getLanguage returns DEFAULT.
        settings.setLanguage(42);
        assertEquals(Language.DEFAULT, settings.getLanguage());
    }

    @Test
    public void applyLocaleUsesTheChosenLanguage() {
        settings.setLanguage(Language.JA.id);
        // applyLocale reads the stored language and sets it as both the JVM default locale and the
        // first locale of the resources' configuration.
        ResourceUtils.applyLocale(context);
        assertEquals("ja", Locale.getDefault().getLanguage());
        assertEquals("ja", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
