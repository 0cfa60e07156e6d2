/*
 * Stand-in for Google Play services' BitmapDescriptor: the image a marker is drawn with. The
 * stand-in map draws nothing, so it holds no image.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
