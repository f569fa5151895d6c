/* Stand-in for the Landatia scale BLE SDK (com.landatia.sdk.ble, proprietary and obfuscated, not served by any
   registry): only the members this app calls. c is a GATT service (wraps android.bluetooth.BluetoothGattService). */
package com.landatia.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class c {
    private final BluetoothGattService service;

    c(BluetoothGattService service) {
        this.service = service;
    }

    /** UUID. */
    public UUID a() {
        return service.getUuid();
    }

    /** Characteristics. */
    public List<b> b() {
        List<b> list = new ArrayList<>();
        for (BluetoothGattCharacteristic ch : service.getCharacteristics()) list.add(new b(ch));
        return list;
    }
}
