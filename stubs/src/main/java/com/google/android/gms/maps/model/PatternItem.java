/*
 * Stand-in for Google Play services' PatternItem: one step (Dash or Gap) of a polyline's stroke
 * pattern.
 */
package com.google.android.gms.maps.model;

public class PatternItem {

    private final float length;

    PatternItem(float length) {
        this.length = length;
    }

    /**
     * Length in pixels.
     */
    public float getLength() {
        return length;
    }
}
