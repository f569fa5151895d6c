package com.elberen.bt.sap;

import android.bluetooth.IBluetoothStateChangeCallback;
import android.os.RemoteException;
import android.util.Log;

import com.elberen.bt.BluetoothBinding;

/**
 * Binds to the SAP service when Bluetooth turns on and unbinds when it turns off
 */
class BluetoothSapManager$1 extends IBluetoothStateChangeCallback.Stub
{
    final BluetoothSapManager manager;

    BluetoothSapManager$1(BluetoothSapManager manager)
    {
        super();
        this.manager = manager;
    }

    public void onBluetoothStateChange(boolean isOn) throws RemoteException
    {
        if (isOn)
        {
            Log.d("Bluetoothsap", "onBluetoothStateChange(on) call bindService");
            // With flags 0 this call does not create the service; manager.connection is called
            // back only once the service is running.
            if (!manager.context.bindService(BluetoothBinding.serviceIntent(manager.context, com.elberen.bt.sap.IBluetoothSap.class.getName()), manager.connection, 0))
            {
                Log.e("Bluetoothsap", "Could not bind to Bluetooth SAP Service");
            }
            Log.d("Bluetoothsap", "BluetoothSap(), bindService called");
        }
        else
        {
            Log.d("Bluetoothsap", "Unbinding service...");
            // Clearing sapService and unbinding happen under the connection's lock, so code
            // locking the same object sees both or neither.
            synchronized (manager.connection)
            {
                try
                {
                    // Cleared here because unbindService does not call onServiceDisconnected, so
                    // nothing else would reset it.
                    manager.sapService = null;
                    manager.context.unbindService(manager.connection);
                }
                catch (Exception e)
                {
                    // Unbinding a connection that was never bound throws; that is only logged.
                    Log.e("Bluetoothsap", "", e);
                }
            }
        }
    }

}
