/*
 * Hands out city repositories backed by one DatabaseHelper; each getCityRepository call builds a
 * new CityDao, and all of them share that same helper.
 */
package com.calvobex.weather.database;

import com.calvobex.weather.database.impl.CityDao;
import com.calvobex.weather.repository.CityRepository;

public class RepositoryProvider {
    private final DatabaseHelper databaseHelper;

    public RepositoryProvider(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public CityRepository getCityRepository() {
        return new CityDao(databaseHelper);
    }
}
