/*
 * Pairs each unit's API name with the symbol used to display temperatures in that unit.
 */
package com.calvobex.weather.service.model;

public enum TemperatureUnit {
    METRIC("metric","\u2103"), IMPERIAL("imperial", "\u2109");

    public final String apiName;
    public final String symbol;

    TemperatureUnit(String apiName, String symbol) {
        this.apiName = apiName;
        this.symbol = symbol;
    }
}
