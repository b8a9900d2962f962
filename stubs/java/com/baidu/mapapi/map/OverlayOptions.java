/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (vendor SDK, served by no
 * registry): the description of something to draw on the map, turned into an Overlay by
 * BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
