/*
 * Stand-in for Google Play services' RoundCap: marks a polyline end as rounded.
 */
package com.google.android.gms.maps.model;

public final class RoundCap {
}
