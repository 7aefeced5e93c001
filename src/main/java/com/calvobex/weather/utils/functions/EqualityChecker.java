/*
 * Pluggable test of whether two values of one type count as equal.
 */
package com.calvobex.weather.utils.functions;

public interface EqualityChecker<T> {
    boolean areEqual(T first, T second);
}
