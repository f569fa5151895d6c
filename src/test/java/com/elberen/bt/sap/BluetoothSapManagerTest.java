/*
 * Tests the SAP manager against a service bound as if it ran in another process, so every call
 * from manager.sapService goes through a proxy and transact into the stub built in the setup. The
 * stub's connect records the device address in a list, and getConnectionState reads that list, so
 * a device counts as connected only after connect has gone through. The manager's listener writes
 * "connected" or "disconnected" plus the profile into heard. The setup idles the main looper so
 * the connection has been reported before each test starts.
 */
package com.elberen.bt.sap;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.elberen.bt.RemoteService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SAP client bound to a SAP service in another process while Bluetooth is on. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSapManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A device with a fixed address; the stub tracks devices by address only.
     */
    private final BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    /** What the listener heard: "connected 101", "disconnected 101". */
    private final List<String> heard = new ArrayList<>();
    private BluetoothSapManager manager;

    @Before
    public void sapServiceInAnotherProcess() throws Exception {
        // Local to the setup, so each test starts with no device connected.
        final List<String> connected = new ArrayList<>();
        RemoteService.install(IBluetoothSap.class.getName(), new IBluetoothSap.BluetoothSapStub() {
            @Override public boolean connect(BluetoothDevice dev) {
                // List.add returns true, so connect reports success for every device.
                return connected.add(dev.getAddress());
            }

            @Override public List<BluetoothDevice> getDevices() {
                return null;
            }

            @Override public List<BluetoothDevice> getDevicesWithStates(int[] states) {
                return null;
            }

            @Override public int getConnectionState(BluetoothDevice dev) {
                return connected.contains(dev.getAddress()) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
            }
        });
        manager = new BluetoothSapManager(app, new BluetoothSapManager.ServiceListener() {
            @Override public void onServiceConnected(int profile, BluetoothSapManager m) {
                heard.add("connected " + profile);
            }

            @Override public void onServiceDisconnected(int profile) {
                heard.add("disconnected " + profile);
            }
        });
        // Lets the bind finish so onServiceConnected has been called before the tests run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsGoThroughTheProxyToTheService() throws Exception {
        // Exactly one event, with profile 101, and no disconnect yet.
        assertEquals("[connected 101]", heard.toString());
        assertFalse(manager.sapService instanceof IBluetoothSap.BluetoothSapStub);   // the proxy of a remote binder

        // DISCONNECTED before connect, then CONNECTED after it, proves both calls reach the same
        // stub instance through the proxy.
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, manager.sapService.getConnectionState(phone));
        assertTrue(manager.sapService.connect(phone));
        assertEquals(BluetoothProfile.STATE_CONNECTED, manager.sapService.getConnectionState(phone));
    }

    @Test
    public void bluetoothTurningOffUnbinds() {
        RemoteService.bluetoothOff();

        // After the off broadcast the manager drops its service reference and passes its
        // connection to unbindService.
        assertNull(manager.sapService);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(manager.connection));
    }
}
