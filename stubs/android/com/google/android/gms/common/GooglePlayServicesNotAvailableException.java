// Stand-in for Google Play services, written for this app, with only the members the app calls.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
