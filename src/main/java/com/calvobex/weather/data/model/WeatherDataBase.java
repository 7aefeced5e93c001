/*
 * Empty base type shared by CityWeather and CityForecast, adding no state or behavior.
 */
package com.calvobex.weather.data.model;

public class WeatherDataBase {
}
