/* Stand-in for the Landatia scale BLE SDK (com.landatia.sdk.ble, proprietary and obfuscated, not served by any
   registry): only the members this app calls. b is a GATT characteristic (wraps
   android.bluetooth.BluetoothGattCharacteristic). */
package com.landatia.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public class b {
    final BluetoothGattCharacteristic characteristic;

    b(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    /** UUID. */
    public UUID a() {
        return characteristic.getUuid();
    }

    /** Properties (BluetoothGattCharacteristic.PROPERTY_* bits). */
    public int c() {
        return characteristic.getProperties();
    }

    /** Sets the value to write. */
    public boolean a(byte[] value) {
        return characteristic.setValue(value);
    }
}
