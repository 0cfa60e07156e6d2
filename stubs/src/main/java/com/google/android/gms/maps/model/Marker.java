/*
 * Stand-in for Google Play services' Marker: a marker on a GoogleMap. It starts from its
 * MarkerOptions and keeps its current position and rotation, which the app moves and turns.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final BitmapDescriptor icon;
    private final String title;
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        icon = options.getIcon();
        title = options.getTitle();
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

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
