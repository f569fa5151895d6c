/* Stand-in for AMap location's AMapLocationClient: the real constructor, setters and onDestroy() plus the
   obfuscated a() (start) the app calls, which the served jar lacks. No network: a() takes the newest last-known location from
   android.location.LocationManager (when a location permission is granted and a provider has one) and reports it
   once, on the main thread, as an AMapLocation with error code 0, or a nonzero code when there is none. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Obfuscated startLocation. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = locate();
                if (listener != null) listener.onLocationChanged(location);
            }
        });
    }

    /** Stops locating and releases the client: a report not yet delivered is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new AMapLocation(null, AMapLocation.NO_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    if (!fine && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(null, AMapLocation.NO_PERMISSION);
        }
        return best == null ? new AMapLocation(null, AMapLocation.NO_LOCATION) : new AMapLocation(best, AMapLocation.OK);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
