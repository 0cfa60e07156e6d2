/*
 * Stand-in for Google Play services' CameraUpdate: a camera move made by CameraUpdateFactory.
 * GoogleMap applies it to its current camera and the size of its view: a target keeps or sets the
 * zoom, bounds are centred and given the largest zoom at which they fit inside the padding
 * (Web Mercator, 256 px world at zoom 0).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;
    private static final double TILE_SIZE = 256;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
        if (bounds == null) {
            return new CameraPosition(target, zoom == null ? current.zoom : clampZoom(zoom));
        }
        if (mapWidth <= 0 || mapHeight <= 0) {
            throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet");
        }
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double spanX = (east - west) / 360;
        if (spanX < 0) {
            spanX += 1;
        }
        double northY = mercatorY(bounds.northeast.latitude);
        double southY = mercatorY(bounds.southwest.latitude);
        double spanY = southY - northY;

        double width = Math.max(1, mapWidth - 2 * padding);
        double height = Math.max(1, mapHeight - 2 * padding);
        double fitZoom = MAX_ZOOM;
        if (spanX > 0) {
            fitZoom = Math.min(fitZoom, log2(width / (TILE_SIZE * spanX)));
        }
        if (spanY > 0) {
            fitZoom = Math.min(fitZoom, log2(height / (TILE_SIZE * spanY)));
        }

        double centreLng = west + spanX * 180;
        if (centreLng > 180) {
            centreLng -= 360;
        }
        double centreLat = latitudeOf((northY + southY) / 2);
        return new CameraPosition(new LatLng(centreLat, centreLng), clampZoom((float) fitZoom));
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    // 0 at the top of the world, 1 at the bottom.
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh((0.5 - mercatorY) * 2 * Math.PI)));
    }
}
