/*
 * Builds one Retrofit instance per client object that parses JSON with Gson and returns RxJava 2
 * types, and turns interfaces such as TimeZoneApi into services. The base URL comes from the
 * timezone.api.url system property, falling back to the Google Maps API address.
 */
package com.calvobex.weather.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleMapsClient {
    private Retrofit retrofit = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("timezone.api.url", "https://maps.googleapis.com/maps/api/"))
            .build();

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
