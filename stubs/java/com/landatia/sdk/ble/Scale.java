/* Stand-in for the body-fat scale itself, a Bluetooth LE device the app reaches through the SDK (f): one scale
   named "VScale" at ADDRESS. It wakes up and advertises while someone stands on it, which the system property
   scale.weight says (kg); scale.impedance (ohm) is what its electrodes measure between the bare feet (unset or 0:
   no contact, so no body composition). Its GATT service fff0 holds fff4 (notify: the results) and fff1 (write: the
   user data). The protocol, as the app's HealthFragment and BodyDataParser read it:
   - once the results are subscribed, weight packets CF 00 00 00 wH wL (tenths of a kg): 0 while the weight
     settles, then the stable weight;
   - on the user data 10 id sex(0 = man) age height, it measures and sends the body packet
     CF id age height wH wL fH fL waH waL bH bL mH mL visceral calH calL: weight, fat %, water % (tenths), bone
     (tenths of a kg), muscle % (tenths), visceral fat level, basal metabolism (kcal); FF FF for the fat without an
     impedance.
   The composition is this stand-in's own bioimpedance estimate: fat-free mass = 0.485 h²/Z + 0.338 W + 5.32 for
   a man, 0.475 h²/Z + 0.295 W + 5.49 for a woman (h cm, Z ohm, W kg); water 73 % of it, bone 5 % of it, muscle the
   rest of it; visceral fat level (0.4 man / 0.3 woman) fat % - 4 + 0.06 age; metabolism 370 + 21.6 fat-free mass. */
package com.landatia.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Scale {
    public static final String NAME = "VScale";
    public static final String ADDRESS = "C8:FD:19:5A:00:01";
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID RESULTS = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    public static final UUID USER = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The connection to the phone: where the scale's notifications go. */
    public interface Link {
        void send(byte[] packet);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Link link;

    /** Someone stands on the scale: it is awake and advertising. */
    public static boolean occupied() {
        return setting("scale.weight") > 0;
    }

    private static double setting(String name) {
        try {
            return Double.parseDouble(System.getProperty(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The advertisement: flags and the complete local name. */
    public byte[] advertisement() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] ad = new byte[5 + name.length];
        ad[0] = 2;
        ad[1] = 0x01;
        ad[2] = 0x06;
        ad[3] = (byte) (name.length + 1);
        ad[4] = 0x09;
        System.arraycopy(name, 0, ad, 5, name.length);
        return ad;
    }

    /** The GATT service a connection discovers. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic results = new BluetoothGattCharacteristic(RESULTS,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        results.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(results);
        service.addCharacteristic(new BluetoothGattCharacteristic(USER,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    public void connected(Link link) {
        this.link = link;
    }

    public void disconnected() {
        link = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** The phone subscribed to the results: the scale weighs. */
    public void subscribed() {
        send(weightPacket(0), 300);
        send(weightPacket(setting("scale.weight")), 1200);
    }

    /** The phone wrote to a characteristic: the user data starts the body measurement. */
    public void written(UUID characteristic, byte[] user) {
        if (USER.equals(characteristic) && user != null && user.length >= 5 && user[0] == 0x10) {
            send(bodyPacket(setting("scale.weight"), setting("scale.impedance"), user), 800);
        }
    }

    private void send(final byte[] packet, long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (link != null) link.send(packet);
            }
        }, delay);
    }

    static byte[] weightPacket(double weight) {
        byte[] p = new byte[6];
        p[0] = (byte) 0xCF;
        put(p, 4, weight * 10);
        return p;
    }

    /** The body packet for the weight, the impedance and the user data 10 id sex age height. */
    static byte[] bodyPacket(double weight, double impedance, byte[] user) {
        boolean man = user[2] == 0;
        int age = user[3] & 0xFF, height = user[4] & 0xFF;
        byte[] p = new byte[17];
        p[0] = (byte) 0xCF;
        p[1] = user[1];
        p[2] = (byte) age;
        p[3] = (byte) height;
        put(p, 4, weight * 10);
        if (impedance <= 0 || height == 0) {
            p[6] = p[7] = (byte) 0xFF;
            return p;
        }
        double h2z = height * height / impedance;
        double lean = man ? 0.485 * h2z + 0.338 * weight + 5.32 : 0.475 * h2z + 0.295 * weight + 5.49;
        lean = Math.min(lean, weight * 0.95);
        double fat = (weight - lean) * 100 / weight;
        put(p, 6, fat * 10);
        put(p, 8, lean * 0.73 * 1000 / weight);
        put(p, 10, lean * 0.05 * 10);
        put(p, 12, lean * 0.95 * 1000 / weight);
        p[14] = (byte) Math.max(1, Math.min(30, Math.round((man ? 0.4 : 0.3) * fat - 4 + 0.06 * age)));
        put(p, 15, 370 + 21.6 * lean);
        return p;
    }

    /** A big-endian 16-bit value, rounded. */
    private static void put(byte[] p, int at, double value) {
        int v = (int) Math.max(0, Math.min(0xFFFF, Math.round(value)));
        p[at] = (byte) (v >> 8);
        p[at + 1] = (byte) v;
    }
}
