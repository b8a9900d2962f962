/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus (vendor SDK, served by no
 * registry): where the map looks (target) and how close (zoom). A status built without a target
 * or zoom leaves that part of the map's status as it is when applied.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final float zoom;
    public final LatLng target;

    MapStatus(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    /** The status that results from applying this one over current. */
    MapStatus over(MapStatus current) {
        return new MapStatus(Float.isNaN(zoom) ? current.zoom : zoom, target == null ? current.target : target);
    }

    public static final class Builder {
        private float zoom = Float.NaN;
        private LatLng target;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom, target);
        }
    }
}
