/*
 * Stand-in for Google Play services' Dash: a drawn stretch of a polyline pattern, in pixels.
 */
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {

    public Dash(float length) {
    }
}
