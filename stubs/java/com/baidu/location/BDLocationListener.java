/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener (vendor SDK, served
 * by no registry): receives the LocationClient's fixes.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
