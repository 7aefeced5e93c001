package com.calvobex.weather.utils.functions;

public interface Provider2<T> {
    T get();
}
