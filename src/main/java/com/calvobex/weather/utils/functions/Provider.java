/*
 * Supplier of a value of type T, taking no arguments.
 */
package com.calvobex.weather.utils.functions;

public interface Provider<T> {
    T get();
}
