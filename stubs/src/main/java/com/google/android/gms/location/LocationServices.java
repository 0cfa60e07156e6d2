/*
 * Stand-in for Google Play services' LocationServices: the location Api to build a
 * GoogleApiClient with, and the fused location provider that serves it.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
