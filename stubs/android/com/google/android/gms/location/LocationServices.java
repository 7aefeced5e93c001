// Stand-in for Google Play services, written for this app, with only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Location goes to the platform LocationManager, GPS provider only.
 */
public final class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedImpl();
    public static final SettingsApi SettingsApi = new SettingsImpl();

    private static final int ERROR = 13;

    private LocationServices() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <R extends Result> PendingResult<R> pending(final R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(final ResultCallback<? super R> callback) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        };
    }

    private static class SettingsImpl implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest request) {
            LocationManager manager = locationManager(client);
            // Only the GPS provider is checked and the request's contents are ignored, whereas the
            // real settings API weighs what the request asks for.
            boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            int code = gps ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
            return pending(new LocationSettingsResult(new Status(code), new LocationSettingsStates(gps)));
        }
    }

    private static class FusedImpl implements FusedLocationProviderApi {
        private final Map<GoogleApiClient, Map<LocationListener, android.location.LocationListener>> registrations =
                new HashMap<>();

        @Override
        public synchronized PendingResult<Status> requestLocationUpdates(final GoogleApiClient client,
                LocationRequest request, final LocationListener listener) {
            removeLocationUpdates(client, listener);
            LocationManager manager = locationManager(client);
            if (manager == null) {
                return pending(new Status(ERROR));
            }
            android.location.LocationListener forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            final Location last;
            try {
                last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // The request is ignored: updates come from GPS alone with no minimum time or
                // distance, whereas the fused provider mixes sources and honours the request's
                // priority and intervals.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, forwarder,
                        Looper.getMainLooper());
            } catch (SecurityException e) {
                return pending(new Status(ERROR));
            }
            Map<LocationListener, android.location.LocationListener> byListener = registrations.get(client);
            if (byListener == null) {
                byListener = new HashMap<>();
                registrations.put(client, byListener);
            }
            byListener.put(listener, forwarder);
            if (last != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(client, listener)) {
                            listener.onLocationChanged(last);
                        }
                    }
                });
            }
            return pending(new Status(LocationSettingsStatusCodes.SUCCESS));
        }

        // A null listener removes every update registered through the client.
        @Override
        public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client,
                LocationListener listener) {
            Map<LocationListener, android.location.LocationListener> byListener = registrations.get(client);
            LocationManager manager = locationManager(client);
            if (byListener != null) {
                for (LocationListener key : new ArrayList<>(byListener.keySet())) {
                    if (listener == null || listener == key) {
                        android.location.LocationListener forwarder = byListener.remove(key);
                        if (manager != null) {
                            manager.removeUpdates(forwarder);
                        }
                    }
                }
                if (byListener.isEmpty()) {
                    registrations.remove(client);
                }
            }
            return pending(new Status(LocationSettingsStatusCodes.SUCCESS));
        }

        private synchronized boolean isRegistered(GoogleApiClient client, LocationListener listener) {
            Map<LocationListener, android.location.LocationListener> byListener = registrations.get(client);
            return byListener != null && byListener.containsKey(listener);
        }
    }
}
