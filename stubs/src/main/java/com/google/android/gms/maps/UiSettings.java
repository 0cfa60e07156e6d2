/*
 * Stand-in for Google Play services' UiSettings: the map control switches. The stand-in map draws
 * no controls, so they have no effect.
 */
package com.google.android.gms.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
