/*
 * Generic storage contract that BaseDao implements over one SQLite table.
 */
package com.calvobex.weather.repository;

import java.util.List;

public interface Repository<T> {
    long insert(T input);
    List<T> findAll();
    long save(T input);
    int count();
}
