/* Stand-in for the Landatia scale BLE SDK (com.landatia.sdk.ble, proprietary and obfuscated, not served by any
   registry): only the members this app calls. BleService is the bound service that owns the BLE helper f.
   Broadcasts (always with the String extra "ADDRESS") use the actions com.landatia.sdk.ble.* listed in a(). */
package com.landatia.sdk.ble;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

public class BleService extends Service {
    static final String PREFIX = "com.landatia.sdk.ble.";
    private static final String[] ACTIONS = {"not_supported", "device_found", "no_bt_adapter", "gatt_connected",
            "gatt_disconnected", "service_discovered", "characteristic_read", "characteristic_changed"};

    /** The binder handed to onServiceConnected. */
    public class a extends Binder {
        public BleService a() {
            return BleService.this;
        }
    }

    private final a binder = new a();
    private f helper;

    /** A filter with every action the service broadcasts. */
    public static IntentFilter a() {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) filter.addAction(PREFIX + action);
        return filter;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The BLE helper. */
    public synchronized f d() {
        if (helper == null) helper = new f(this);
        return helper;
    }

    @Override
    public void onDestroy() {
        if (helper != null) helper.closeAll();
        super.onDestroy();
    }
}
