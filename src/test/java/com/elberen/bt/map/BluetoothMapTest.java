/*
 * Tests the MAP client against a service that RemoteService.install binds as if it ran in another
 * process, so the client's calls go through a proxy and transact into the anonymous
 * BluetoothMapStub built in the setup. That stub records each registered callback's binder in
 * sessions and removes it on unregister; its other operations do nothing or return false. Each
 * test gets a client from bound(), which idles the main looper so the bind and registration
 * finish. One test checks the bound state and the single session; the other turns Bluetooth off
 * and checks that the client unregisters, clears its service and unbinds.
 */
package com.elberen.bt.map;

import android.app.Application;
import android.os.IBinder;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MAP client bound to a MAP service in another process while Bluetooth is on. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothMapTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The service's side: the callbacks registered on it (the open sessions). */
    private final List<IBinder> sessions = new ArrayList<>();
    /**
     * The callbacks do nothing; only this callback's binder identity is compared against sessions.
     */
    private final BluetoothMapCallback callback = new BluetoothMapCallback.BluetoothMapCallbackStub() {
        @Override public void onOperationComplete() {
        }

        @Override public void onOperationFailed() {
        }
    };

    /**
     * Runs before each test, so each test installs a fresh service whose sessions start empty.
     */
    @Before
    public void mapServiceInAnotherProcess() throws Exception {
        BluetoothMapInterface.BluetoothMapStub service = new BluetoothMapInterface.BluetoothMapStub() {
            @Override public boolean registerCallback(BluetoothMapCallback c) {
                // The binder is stored rather than the interface, so that unregister and the
                // identity assert can both compare by binder.
                return sessions.add(c.asBinder());
            }

            @Override public boolean unregisterCallback(BluetoothMapCallback c) {
                // Returns false when the binder was never registered, so a second unregister
                // reports failure.
                return sessions.remove(c.asBinder());
            }

            @Override public boolean pushMessage(String f, String s, byte c, String p, String sp, boolean b, boolean a, String[] l, IBluetoothMapDatasourceCallback d) {
                return false;
            }

            @Override public boolean setMessageStatus(String h, String s, boolean v) {
                return false;
            }

            @Override public void setNotificationFilter(String i, String f, boolean r) {
            }

            @Override public void sendFolderListing(RequestId id, String v, List<FolderInfo> l) {
            }

            @Override public void sendMessageListing(RequestId id, String v, List<MessageInfo> l, String n) {
            }

            @Override public void getMessageListing(RequestId id, String f, int i, String h, boolean s) {
            }

            @Override public void getMessage(RequestId id, String h, String i) {
            }

            @Override public void setFolder(RequestId id, String p, String i) {
            }

            @Override public void sendMessage(RequestId id, String f, boolean c, boolean t, String r) {
            }

            @Override public void sendEvent(String e, String h, String f, byte t, byte s, String c, String i) {
            }

            @Override public void notifyMessage(String h, String f, String t, String i) {
            }
        };
        // The service's class name is used as the intent action the client binds with.
        RemoteService.install(MapService.class.getName(), service);
    }

    private BluetoothMap bound() {
        BluetoothMap map = new BluetoothMap(app, callback);
        // Binding is completed on the main looper, so idling here makes the connection and the
        // callback registration happen before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    @Test
    public void theBoundClientOpensItsSessionThroughTheProxy() {
        BluetoothMap map = bound();

        // The test expects bindState 2 once bound and 0 after unbinding.
        assertEquals(2, map.bindState);
        assertFalse(map.mapService instanceof BluetoothMapInterface.BluetoothMapStub);   // the proxy of a remote binder
        assertEquals(1, sessions.size());
        // The registered binder must be the very callback the client was built with.
        assertSame(callback.asBinder(), sessions.get(0));
    }

    @Test
    public void bluetoothTurningOffClosesTheSessionAndUnbinds() {
        BluetoothMap map = bound();
        // Sends the adapter's STATE_OFF broadcast and idles the main looper so the client's
        // receiver runs.
        RemoteService.bluetoothOff();

        assertTrue(sessions.isEmpty());
        assertEquals(0, map.bindState);
        assertNull(map.mapService);
        // The connection appearing among the unbound connections shows the client called
        // unbindService with it.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(map.connection));
    }
}
