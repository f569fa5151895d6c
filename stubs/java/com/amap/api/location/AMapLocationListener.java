/* Stand-in for AMap location's AMapLocationListener (served jar shadowed, see AMapLocationClient). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
