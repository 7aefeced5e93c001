/*
 * Predicate that answers true or false for a single item.
 */
package com.calvobex.weather.utils.functions;

public interface Filter<T> {
    boolean test(T item);
}
