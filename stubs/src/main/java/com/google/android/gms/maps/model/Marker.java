/*
 * Stand-in for Google Play services' Marker: a marker on a GoogleMap. It starts at its
 * MarkerOptions' position and keeps its current position and rotation, which the app moves and turns.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * Degrees clockwise.
     */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
