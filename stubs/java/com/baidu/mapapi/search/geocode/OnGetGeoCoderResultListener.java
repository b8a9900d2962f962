/*
 * Stand-in for the Baidu search SDK's
 * com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener (vendor SDK, served by no registry):
 * receives the GeoCoder's answers.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
