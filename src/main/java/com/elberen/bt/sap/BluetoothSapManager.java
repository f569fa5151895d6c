package com.elberen.bt.sap;

import android.content.Context;
import android.content.ServiceConnection;

import com.elberen.bt.BluetoothBinding;

/**
 * Client of the SAP service (bound by the name of IBluetoothSap): bound while Bluetooth is on
 * (BluetoothSapManager$1); the connection (BluetoothSapManager$2) keeps the service as sapService and
 * tells the listener.
 */
public class BluetoothSapManager
{
    /** Told when the SAP service (profile 101) is connected and when it goes away. */
    public interface ServiceListener
    {
        void onServiceConnected(int profile, BluetoothSapManager manager);

        void onServiceDisconnected(int profile);
    }

    final Context context;
    final ServiceListener listener;
    final ServiceConnection connection = new BluetoothSapManager$2(this);
    IBluetoothSap sapService;

    public BluetoothSapManager(Context context, ServiceListener listener)
    {
        this.context = context;
        this.listener = listener;
        BluetoothBinding.register(context, new BluetoothSapManager$1(this)::onBluetoothStateChange);
    }
}
