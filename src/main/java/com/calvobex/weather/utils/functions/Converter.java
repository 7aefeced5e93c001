/*
 * Single-method function turning a value of type F into T.
 */
package com.calvobex.weather.utils.functions;

public interface Converter<F, T> {
    T convert(F from);
}
