package com.calvobex.weather.network;

import f.a.a.h;
import f.n;

public class GoogleMapsClient {
    /**
     * Each client instance builds this chain once, when it is constructed, and every createService
     * call reuses it.
     */
    private n retrofit = new n.a_2()
            .a(f.b.a.a_2.a())
            .a(h.a())
            .a("https://maps.googleapis.com/maps/api/")
            .a();

    public <T> T createService(Class<T> service) {
        return retrofit.a(service);
    }
}
