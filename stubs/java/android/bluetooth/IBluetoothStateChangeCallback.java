/* Stand-in for android.bluetooth.IBluetoothStateChangeCallback, a hidden Android interface (the Bluetooth
   manager tells it when Bluetooth turns on or off) of which SDK 35's android-all keeps only an empty shell:
   the interface and its Stub, with the members com.elberen.bt uses. */
package android.bluetooth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBluetoothStateChangeCallback extends IInterface {

    void onBluetoothStateChange(boolean on) throws RemoteException;

    /** The receiving side: a Binder that answers as this interface. */
    abstract class Stub extends Binder implements IBluetoothStateChangeCallback {
        private static final String DESCRIPTOR = "android.bluetooth.IBluetoothStateChangeCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
