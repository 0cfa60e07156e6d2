/*
 * Stand-in for Google Play services' Gap: an empty stretch of a polyline pattern, in pixels.
 */
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {

    public Gap(float length) {
    }
}
