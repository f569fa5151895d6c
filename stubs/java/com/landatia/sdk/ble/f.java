/* Stand-in for the Landatia scale BLE SDK (com.landatia.sdk.ble, proprietary and obfuscated, not served by any
   registry): only the members this app calls. f is the BLE helper, a thin layer over Android's BluetoothAdapter /
   BluetoothGatt that reports by broadcast (see BleService): a() scans (not_supported without BLE, no_bt_adapter
   without an adapter that is switched on, else device_found with "DEVICE" and "ADDRESS" once per device),
   e(address) connects (gatt_connected, then service_discovered; gatt_disconnected), and values arrive as
   characteristic_read / characteristic_changed with "VALUE". No scale protocol lives here; the app parses the
   bytes itself. */
package com.landatia.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class f {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Set<String> found = new HashSet<>();
    private BluetoothAdapter adapter;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            synchronized (found) {
                if (!found.add(device.getAddress())) return;
            }
            context.sendBroadcast(intent("device_found", device.getAddress()).putExtra("DEVICE", device));
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                context.sendBroadcast(intent("gatt_connected", address));
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (gatts) {
                    if (gatts.get(address) == gatt) gatts.remove(address);
                }
                gatt.close();
                context.sendBroadcast(intent("gatt_disconnected", address));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                context.sendBroadcast(intent("service_discovered", gatt.getDevice().getAddress()));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                context.sendBroadcast(intent("characteristic_read", gatt.getDevice().getAddress()).putExtra("VALUE", ch.getValue()));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
            context.sendBroadcast(intent("characteristic_changed", gatt.getDevice().getAddress()).putExtra("VALUE", ch.getValue()));
        }
    };

    f(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Initialises: looks up the Bluetooth adapter. */
    public void c() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** Starts a scan. */
    public void a() {
        if (adapter == null) c();
        if (Build.VERSION.SDK_INT < 18) {
            context.sendBroadcast(intent("not_supported", null));
        } else if (adapter == null) {
            context.sendBroadcast(intent("no_bt_adapter", null));
        } else if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            context.sendBroadcast(intent("not_supported", null));
        } else {
            try {
                if (!adapter.isEnabled()) throw new IllegalStateException("bluetooth off");
                synchronized (found) {
                    found.clear();
                }
                adapter.startLeScan(scanCallback);
            } catch (RuntimeException e) {
                context.sendBroadcast(intent("no_bt_adapter", null));
            }
        }
    }

    /** Stops the scan. */
    public void b() {
        try {
            if (adapter != null && Build.VERSION.SDK_INT >= 18) adapter.stopLeScan(scanCallback);
        } catch (RuntimeException ignored) {
        }
    }

    /** Connects to the device at address; throws when there is no adapter or the address is invalid. */
    public void e(String address) {
        if (adapter == null) c();
        if (adapter == null) throw new IllegalStateException("no bluetooth adapter");
        BluetoothGatt gatt = adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback);
        synchronized (gatts) {
            BluetoothGatt old = gatts.put(address, gatt);
            if (old != null) old.close();
        }
    }

    /** Disconnects from the device at address and closes its connection. */
    public void b(String address) {
        BluetoothGatt gatt;
        synchronized (gatts) {
            gatt = gatts.remove(address);
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /** The discovered services of the device at address (empty when not connected). */
    public List<c> c(String address) {
        List<c> list = new ArrayList<>();
        BluetoothGatt gatt = gatt(address);
        if (gatt != null) for (BluetoothGattService s : gatt.getServices()) list.add(new c(s));
        return list;
    }

    /** Turns on notifications (or indications) of the characteristic. */
    public boolean c(String address, b ch) {
        BluetoothGatt gatt = gatt(address);
        if (gatt == null || !gatt.setCharacteristicNotification(ch.characteristic, true)) return false;
        BluetoothGattDescriptor descriptor = ch.characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) return true;
        boolean indicate = (ch.c() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                && (ch.c() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    /** Reads the characteristic (the value arrives as characteristic_read). */
    public boolean a(String address, b ch) {
        BluetoothGatt gatt = gatt(address);
        return gatt != null && (ch.c() & BluetoothGattCharacteristic.PROPERTY_READ) != 0 && gatt.readCharacteristic(ch.characteristic);
    }

    /** Writes the value set on the characteristic; mode names the protocol variant (the app passes "old") and is not used. */
    public boolean a(String address, b ch, String mode) {
        BluetoothGatt gatt = gatt(address);
        return gatt != null && gatt.writeCharacteristic(ch.characteristic);
    }

    void closeAll() {
        b();
        synchronized (gatts) {
            for (BluetoothGatt gatt : gatts.values()) gatt.close();
            gatts.clear();
        }
    }

    private BluetoothGatt gatt(String address) {
        synchronized (gatts) {
            return address == null ? null : gatts.get(address);
        }
    }

    private Intent intent(String action, String address) {
        return new Intent(BleService.PREFIX + action).setPackage(context.getPackageName())
                .putExtra("ADDRESS", address == null ? "" : address);
    }
}
