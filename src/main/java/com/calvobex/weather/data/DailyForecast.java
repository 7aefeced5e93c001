/*
 * Holds one hour-strip entry. The fields are final, but the Calendar in date stays mutable and is
 * the caller's own object.
 */
package com.calvobex.weather.data;

import java.util.Calendar;

/**
 * One entry of the next-hours strip.
 */
public class DailyForecast {
    public final Calendar date;
    public final String icon;
    public final String description;
    public final double temperature;
    public final int weatherId;

    public DailyForecast(Calendar date, String icon, String description, double temperature, int weatherId) {
        this.date = date;
        this.icon = icon;
        this.description = description;
        this.temperature = temperature;
        this.weatherId = weatherId;
    }
}
