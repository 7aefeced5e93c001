/*
 * Holds one forecast entry's values, all set once in the constructor, with humidity, wind,
 * pressure and condition kept as ints. The references are final, but the Calendar in date can
 * still be changed through it.
 */
package com.calvobex.weather.data;

import java.util.Calendar;

/**
 * One forecast entry as the lists and charts show it.
 */
public class Forecast {
    public final Calendar date;
    public final String icon;
    public final double temperature;
    public final String description;
    public final int humidity;
    public final int wind;
    public final int pressure;
    public final int condition;

    public Forecast(Calendar date, String icon, double temperature, String description, int humidity,
                    int wind, int pressure, int condition) {
        this.date = date;
        this.icon = icon;
        this.temperature = temperature;
        this.description = description;
        this.humidity = humidity;
        this.wind = wind;
        this.pressure = pressure;
        this.condition = condition;
    }
}
