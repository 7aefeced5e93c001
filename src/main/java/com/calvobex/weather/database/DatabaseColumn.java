/*
 * Lists table columns with their SQL names and types; CityDao uses the CITIES_ entries for the
 * cities table, and toString returns the bare column name, so an entry can be concatenated
 * straight into SQL text.
 */
package com.calvobex.weather.database;

public enum DatabaseColumn {
    CITIES_ID("id", "INTEGER"),
    CITIES_NAME("name", "VARCHAR"),
    CITIES_LONGITUDE("longitude", "DOUBLE"),
    CITIES_LATITUDE("latitude", "DOUBLE"),
    CITIES_IS_SELECTED("isSelected", "INTEGER"),
    CITIES_RAW_OFFSET_HOURS("rawOffsetHours", "INTEGER"),
    CITIES_DST_OFFSET_HOURS("dstOffsetHours", "INTEGER"),

    SETTINGS_TEMPERATURE_INDEX("temperatureIndex", "INTEGER"),;

    public String columnName;

    public String sqlType;

    DatabaseColumn(String columnName, String sqlType) {
        this.columnName = columnName;
        this.sqlType = sqlType;
    }

    @Override
    public String toString() {
        return columnName;
    }
}
