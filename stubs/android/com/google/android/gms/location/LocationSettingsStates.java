// Stand-in for Google Play services, written for this app, with only the members the app calls.
package com.google.android.gms.location;

public class LocationSettingsStates {
    private final boolean gpsUsable;

    LocationSettingsStates(boolean gpsUsable) {
        this.gpsUsable = gpsUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }
}
