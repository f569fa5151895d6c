/* Stand-in for AMap location's AMapLocation: the app calls it only through obfuscated names (d() error code, i()
   province, j() city) that the served jar lacks. Built from an android.location.Location; there is no reverse
   geocoding (no network), so province and city are empty strings. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    static final int OK = 0;
    static final int NO_PERMISSION = 12;
    static final int NO_LOCATION = 13;

    private final int errorCode;

    AMapLocation(Location location, int errorCode) {
        super(location != null ? location : new Location("none"));
        this.errorCode = errorCode;
    }

    /** Error code: 0 when a location was found. */
    public int d() {
        return errorCode;
    }

    /** Province. */
    public String i() {
        return "";
    }

    /** City. */
    public String j() {
        return "";
    }
}
