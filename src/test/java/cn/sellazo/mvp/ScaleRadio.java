/*
 * Fakes the Bluetooth link between the app and a Scale object. putInRange registers the scale as a
 * remote device whose GATT connections are intercepted. It also starts a main-looper task that
 * hands the scale's advertisement to each registered LE scan callback every 500 ms while
 * Scale.occupied() is true. connect wraps the app's GATT callback, so connection, descriptor and
 * characteristic-write events reach the scale first and then the app. Packets the scale emits are
 * set on its results characteristic and delivered to the app as notifications.
 */
package cn.sellazo.mvp;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.landatia.sdk.ble.Scale;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the air between the phone and the scale stand-in (com.landatia.sdk.ble.Scale), over
 * Robolectric's Bluetooth shadows. The phone has Bluetooth LE; while someone stands on the scale, its
 * advertisement reaches the LE scans that run; connectGatt connects to it, discovers its service, and
 * the phone's subscription and writes reach it while its packets come back as notifications.
 */
final class ScaleRadio {

    private ScaleRadio() {
    }

    static void putInRange(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothDevice device = adapter.getRemoteDevice(Scale.ADDRESS);
        final Scale scale = new Scale();
        shadowOf(device).setName(Scale.NAME);
        shadowOf(device).setGattConnectionInterceptor(gatt -> connect(scale, gatt));
        final Handler air = new Handler(Looper.getMainLooper());
        air.post(new Runnable() {
            @Override
            public void run() {
                if (Scale.occupied()) {
                    // Walks over a copy because a callback may stop its scan inside onLeScan,
                    // which would change the list during the loop; -60 is the RSSI passed with
                    // each sighting.
                    for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                        scan.onLeScan(device, -60, scale.advertisement());
                    }
                }
                // Reposts itself whether or not anyone stands on the scale, so advertising resumes
                // as soon as Scale.occupied() turns true.
                air.postDelayed(this, 500);
            }
        });
    }

    /** A connection the app asked for: it comes up a moment later, with the scale behind it. */
    private static void connect(final Scale scale, final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        final BluetoothGattService service = scale.service();
        final BluetoothGattCharacteristic results = service.getCharacteristic(Scale.RESULTS);
        // Keeps the app's own callback before replacing it; every override below forwards to it,
        // so the app still sees each event.
        final BluetoothGattCallback app = shadow.getGattCallback();
        shadow.addDiscoverableService(service);
        // Lets the app's setCharacteristicNotification on the results characteristic succeed, so
        // its subscription can go through.
        shadow.allowCharacteristicNotification(results);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The scale gets a sink for its packets only on connect; each packet becomes
                    // the characteristic's value and reaches the app through
                    // onCharacteristicChanged, as a notification would.
                    scale.connected(packet -> {
                        results.setValue(packet);
                        app.onCharacteristicChanged(gatt, results);
                    });
                } else {
                    scale.disconnected();
                }
                // The scale hears of the state change before the app does, so it already has its
                // packet sink when the app reacts.
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                // Only a descriptor write on the results characteristic counts as a subscription;
                // writes to other descriptors just pass on to the app.
                if (descriptor.getCharacteristic() == results) {
                    scale.subscribed();
                }
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                scale.written(ch.getUuid(), ch.getValue());
                app.onCharacteristicWrite(g, ch, status);
            }
        });
        // The connection comes up 300 ms after connectGatt, on the main looper, and not at all if
        // the app closed the GATT in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!shadow.isClosed()) {
                gatt.connect();
            }
        }, 300);
    }
}
