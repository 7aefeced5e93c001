/*
 * Callback that takes one value and returns nothing, for side effects.
 */
package com.calvobex.weather.utils.functions;

public interface Action<T> {
    void accept(T value);
}
