/*
 * Obtains device locations from Google Play services and forwards each fix to one app-level
 * listener. Callers must call buildClient with an activity and then connect. The client then calls
 * onConnected, which creates a high-accuracy request and starts a settings check that may show a
 * system dialog on that activity. If a location permission is held, onConnected also requests
 * updates. The fused provider delivers each fix to onLocationChanged, which passes it to the
 * listener given through setLocationListener. disconnect stops the client.
 */
package com.calvobex.weather.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.calvobex.weather.ui.activities.MainActivity;

public class LocationProvider implements com.google.android.gms.location.LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Callback for consumers of this class, kept separate from the Play services LocationListener
     * that this class implements itself.
     */
    public interface LocationListener{
        public void onLocationChanged(Location location);
    }

    private final Context context;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationListener listener;
    private Activity activity;

    public LocationProvider(Context context){
        this.context = context;
    }

    private void checkLocationSettings(LocationRequest locationRequest) {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Marks location as required for this request, which affects how the settings dialog is
        // presented.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                        builder.build());


        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                // Only RESOLUTION_REQUIRED leads to any action: the system dialog starts on the
                // activity kept by buildClient, and its result returns to that activity under
                // MainActivity.LOCATION_SETTINGS_REQUEST. Every other status is ignored. The check
                // does not gate the update request in onConnected.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            status.startResolutionForResult(activity, MainActivity.LOCATION_SETTINGS_REQUEST);

                        } catch (IntentSender.SendIntentException e) {
                            // the settings dialog could not be shown
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * buildClient must run first, because this uses the client it creates; the call only begins
     * connecting, and the real work starts in onConnected.
     */
    public void connect(){
        googleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CONNECT", "suspend");
    }

    /**
     * Registers this object for both connection callbacks and keeps the activity for the settings
     * dialog; nothing connects until connect is called.
     */
    public void buildClient(Activity activity){
        this.activity = activity;
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive before setLocationListener is called, or while the listener is null,
        // are dropped.
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // A fresh request is built on every onConnected call, so each new connection repeats the
        // settings check and the update request.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        checkLocationSettings(locationRequest);

        // From Android 6.0 location permissions are granted at runtime, so updates start only if
        // fine or coarse permission is held; otherwise nothing is requested until a later
        // connection. Earlier versions grant the permission at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permLoc = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int permCoarseLoc = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

            if (permLoc == PackageManager.PERMISSION_GRANTED || permCoarseLoc == PackageManager.PERMISSION_GRANTED){
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            }
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The failure is only logged; nothing retries or resolves it, so no locations arrive.
        Log.d("CONNECT", "failed");
    }

    public void setLocationListener(LocationListener listener){
        this. listener = listener;
    }

    public void disconnect() {
        // Does nothing if buildClient has never run.
        if (googleApiClient != null){
            googleApiClient.disconnect();
        }
    }
}
