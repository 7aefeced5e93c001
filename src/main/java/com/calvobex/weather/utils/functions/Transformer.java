/*
 * Single-method mapping of one item of type F to T.
 */
package com.calvobex.weather.utils.functions;

public interface Transformer<F, T> {
    T transform(F item);
}
