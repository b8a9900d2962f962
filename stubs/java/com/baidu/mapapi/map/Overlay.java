/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay (vendor SDK, served by no
 * registry): something drawn on a map; remove() takes it off.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
