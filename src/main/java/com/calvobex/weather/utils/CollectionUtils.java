package com.calvobex.weather.utils;

import com.calvobex.weather.utils.functions.Filter;
import com.calvobex.weather.utils.functions.IndexedTransformer;
import com.calvobex.weather.utils.functions.Transformer;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    /**
     * Returns the first item the filter accepts, or null when none does.
     */
    public static <T> T find(List<T> items, Filter<T> filter) {
        for (T item : items) {
            if (filter.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <F, T> List<T> map(F[] items, Transformer<F, T> transformer) {
        List<T> result = new ArrayList<>();
        for (F item : items) {
            result.add(transformer.transform(item));
        }
        return result;
    }

    /**
     * The transformer sees the list built so far; the nulls it returns are dropped.
     */
    public static <F, T> List<T> mapNotNull(List<F> items, IndexedTransformer<F, T> transformer) {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            T value = transformer.transform(i, result, items.get(i));
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }
}
