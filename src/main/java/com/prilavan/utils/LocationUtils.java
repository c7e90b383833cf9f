/*
 * Plain holder of one point: latitude, longitude and name are stored and returned as given, with
 * no range check.
 */
package com.prilavan.utils;

/**
 * A point for map routing: latitude, longitude and a place name.
 */
public class LocationUtils {

    /**
     * Boxed Double, so an unset coordinate is null, and unboxing it throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String name;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
