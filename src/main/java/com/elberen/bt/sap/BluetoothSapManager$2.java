package com.elberen.bt.sap;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

//Callback from service

class BluetoothSapManager$2 implements ServiceConnection
{

    final BluetoothSapManager manager;

    BluetoothSapManager$2(BluetoothSapManager obj)
    {
        manager = obj;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service)
    {
        Log.d("Bluetoothsap", "BluetoothSAP Proxy object connected");
        // asInterface gives null for a null binder, the local object in-process, or a proxy
        // otherwise.
        manager.sapService = com.elberen.bt.sap.IBluetoothSap.BluetoothSapStub.asInterface(service);
        if (manager.listener != null)
        {
            // sapService is set before the listener runs, so the listener can use the manager at
            // once.
            manager.listener.onServiceConnected(101, manager);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className)
    {
        Log.d("Bluetoothsap", "BluetoothSAP Proxy object disconnected");
        // Cleared before notifying, so the listener never sees a stale service.
        manager.sapService = null;
        if (manager.listener != null)
        {
            manager.listener.onServiceDisconnected(101);
        }
    }
}
