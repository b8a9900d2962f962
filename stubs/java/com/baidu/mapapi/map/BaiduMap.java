/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (vendor SDK, served by no
 * registry). It keeps the map's status (centre and zoom), its overlays, the shown info window and
 * "my location", and calls its listeners: status changes on every status update, and a tap from
 * the MapView as a marker click when it lands on a marker, else as a map click at the tapped point.
 * Pixels map to degrees linearly around the centre (360 / (256 * 2^zoom) degrees per pixel).
 */
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** The SDK's own starting view: Beijing at zoom 12. */
    private MapStatus status = new MapStatus(12, new LatLng(39.915, 116.404));
    private final List<Overlay> overlays = new ArrayList<>();
    private final MapView mapView;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.status.over(status));
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.status.over(status));
    }

    private void changeStatus(MapStatus next) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
        status = next;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.view.getParent() == null) {
            mapView.addView(window.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /** A tap at (x, y) on a surface of width by height pixels. */
    void tap(float x, float y, int width, int height) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            double mx = width / 2.0 + (marker.getPosition().longitude - status.target.longitude) / degreesPerPixel;
            double my = height / 2.0 - (marker.getPosition().latitude - status.target.latitude) / degreesPerPixel;
            if (Math.abs(mx - x) <= 30 && Math.abs(my - y) <= 30) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(new LatLng(status.target.latitude - (y - height / 2.0) * degreesPerPixel,
                    status.target.longitude + (x - width / 2.0) * degreesPerPixel));
        }
    }
}
