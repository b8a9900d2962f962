/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (vendor SDK,
 * served by no registry): how a LocationClient locates; scanSpan is the time between fixes in ms,
 * and under 1000 means a single fix.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
