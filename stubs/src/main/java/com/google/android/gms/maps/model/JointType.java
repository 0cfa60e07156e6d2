/*
 * Stand-in for Google Play services' JointType: how polyline segments are joined.
 */
package com.google.android.gms.maps.model;

public final class JointType {

    public static final int BEVEL = 1;

    private JointType() {
    }
}
