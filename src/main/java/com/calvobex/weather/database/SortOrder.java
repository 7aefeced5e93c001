/*
 * Declares no members; CityDao's one-argument ColumnSpec.of calls leave it null.
 */
package com.calvobex.weather.database;

public class SortOrder {
}
