/*
 * Service that watches the device position and broadcasts the address it resolves. onCreate
 * fetches the LocationManager, and onStartCommand registers this service as listener on the
 * network provider or, failing that, on GPS. onLocationChanged reverse-geocodes each fix and
 * broadcasts the result under ACTION_LOCATION. onDestroy unregisters the listener.
 */
package cn.sellazo.mvp.main.mine.community.commit.lbs;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.mine.community.commit.lbs.constants.LocationConstants;

import java.io.IOException;
import java.util.List;

public class LBSService extends Service implements LocationListener{
    private LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        // 获取LocationManager对象
        locationManager = (LocationManager) getSystemService(LocationConstants.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A minimum time and distance of zero ask for every update the provider produces. Only one
        // provider is registered; if neither exists, the service stops itself at once.
        if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) { // 优先使用网络定位

            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            LogUtils.log("定位启动...NETWORK_PROVIDER");
        } else if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) { // 其次使用GPS定位

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            LogUtils.log("定位启动...GPS_PROVIDER");
        } else {
            stopSelf(); // 结束服务
            LogUtils.log("无法定位");
        }
        
        // Returns the platform's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        // Stopping the service also stops the location updates it asked for.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        LogUtils.log("Get the current position \n"+location);
        try {
            // Geocoder lookups run synchronously and can throw IOException; in that case the error
            // is logged and nothing is broadcast for this fix.
            Geocoder gc=new Geocoder(this);
            // Only the first match is requested. The broadcast carries it as the "address" extra.
            List<Address> list=gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null or empty result sends no broadcast, so receivers hear nothing for that fix.
            if(list != null && list.size()>0){
                LogUtils.log("Get the current position \n"+list.get(0).getAddressLine(1)+"===="+ GsonUtils.toJson2(list));
                //发送广播
                Intent intent =new Intent();
                intent.setAction(LocationConstants.ACTION_LOCATION);
                intent.putExtra("address", list.get(0));
                sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.log(e.toString()+"========");
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
