/*
 * Maps one item to T, also given its index and a list of T.
 */
package com.calvobex.weather.utils.functions;

import java.util.List;

public interface IndexedTransformer<F, T> {
    T transform(int index, List<T> resultSoFar, F item);
}
