/*
 * Looks up the time zone for a coordinate pair from a remote time zone service. loadTimeZone
 * formats the coordinates, reads an API key from the app's manifest metadata and stamps the
 * current time. It sends these three values as a query map. The call runs on an RxJava io thread,
 * and either outcome is handed to the caller's Action callbacks on the Android main thread.
 */
package com.calvobex.weather.service;

import android.content.Context;

import com.calvobex.weather.R;
import com.calvobex.weather.data.model.TimeZoneResponse;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.request.body.TimeZoneRequest;
import com.calvobex.weather.utils.VersionInfo;
import com.calvobex.weather.utils.functions.Action;

import java.util.Date;

public class WeatherRepository {

    private final TimeZoneApi timeZoneApi;
    private final Context context;

    public WeatherRepository(TimeZoneApi timeZoneApi, Context context) {
        this.timeZoneApi = timeZoneApi;
        this.context = context;
    }

    public void loadTimeZone(double latitude, double longitude, final Action<TimeZoneResponse> onSuccess, final Action<Throwable> onError){
        // The coma_values string resource gives the format for the two values; for example,
        // latitude 40.4 and longitude -3.7 are passed in as "40.4" and "-3.7".
        String location = String.format(
                context.getResources().getString(R.string.coma_values),
                String.valueOf(latitude).replace(",","."),
                String.valueOf(longitude).replace(",","."));

        // The key is read from the manifest meta-data entry of this name on every call.
        String mapKey = VersionInfo.getMetaDataValue(context, "com.google.android.geo.API_KEY");
        // Whole seconds since the epoch, whatever the device's time zone.
        long dateTime = new Date().getTime() / 1000L;



        // The method returns before the request finishes. onSuccess receives each response and
        // onError any failure, both on the main thread.
        timeZoneApi.getTimeZone(new TimeZoneRequest(location, dateTime, mapKey).toMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<TimeZoneResponse>() {
                    @Override
                    public void accept(TimeZoneResponse data) throws Exception {
                        onSuccess.accept(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError.accept(throwable);
                    }
                });
    }
}
