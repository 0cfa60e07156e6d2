/*
 * Stand-in for Google Play services' OnMapReadyCallback: told by SupportMapFragment.getMapAsync
 * when the fragment's GoogleMap can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
