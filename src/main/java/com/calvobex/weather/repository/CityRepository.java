/*
 * City repository that adds deletion by row id; CityDao implements it.
 */
package com.calvobex.weather.repository;

import com.calvobex.weather.model.CityInfo;

public interface CityRepository extends Repository<CityInfo> {
    void deleteById(long cityInfoId);
}
