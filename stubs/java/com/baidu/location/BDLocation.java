/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (vendor SDK, served by no
 * registry): one position fix with its accuracy radius and, when known, district and street.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String district;
    private final String street;

    BDLocation(double latitude, double longitude, float radius, String district, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.district = district;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
