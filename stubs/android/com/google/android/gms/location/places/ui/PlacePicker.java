// Stand-in for Google Play services, written for this app, with only the members the app calls.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * The picker screen belongs to the device. Whoever answers the activity result puts the place
 * into the result Intent under the EXTRA_ keys.
 */
public class PlacePicker {
    public static final String EXTRA_NAME = "place_name";
    public static final String EXTRA_LATITUDE = "place_latitude";
    public static final String EXTRA_LONGITUDE = "place_longitude";
    public static final String EXTRA_ID = "place_id";

    private static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    public static class IntentBuilder {
        public IntentBuilder() {
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // Never throws and puts no extras on the Intent, unlike Play services, whose build
            // throws these exceptions when the services are missing or out of date.
            return new Intent(ACTION_PICK_PLACE);
        }
    }

    public static Place getPlace(Context context, Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null) {
            return null;
        }
        final Object name = extras.get(EXTRA_NAME);
        Double lat = number(extras.get(EXTRA_LATITUDE));
        Double lng = number(extras.get(EXTRA_LONGITUDE));
        if (name == null || lat == null || lng == null) {
            return null;
        }
        final LatLng latLng = new LatLng(lat, lng);
        Object id = extras.get(EXTRA_ID);
        // With no id extra the id becomes "lat,lng", e.g. "51.5,-0.1"; a real Place always carries
        // its own Places id.
        final String placeId = id != null ? id.toString() : lat + "," + lng;
        return new Place() {
            @Override
            public String getId() {
                return placeId;
            }

            @Override
            public CharSequence getName() {
                return name.toString();
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    private static Double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
