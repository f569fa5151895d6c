/*
 * Binds to the SAP service whenever Bluetooth turns on and unbinds when it turns off, keeping the
 * bound service in sapService. An optional listener is told about it with profile number 101.
 * BluetoothBinding passes on/off events to StateCallback, and Android then calls Connection, which
 * stores the service and notifies the listener. No bind state is kept, so each on event calls
 * bindService.
 */
package com.elberen.bt.sap;

import android.bluetooth.IBluetoothStateChangeCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.elberen.bt.BluetoothBinding;

/**
 * Client of the SAP service (bound by the name of IBluetoothSap): bound while Bluetooth is on
 * (StateCallback); the connection (Connection) keeps the service as sapService and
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
    /**
     * Also serves as the lock around the unbind step in StateCallback.
     */
    final ServiceConnection connection = new Connection(this);
    /**
     * Set by Connection when the service arrives and cleared on disconnect and on off, so null
     * means there is no usable service.
     */
    IBluetoothSap sapService;

    public BluetoothSapManager(Context context, ServiceListener listener)
    {
        this.context = context;
        this.listener = listener;
        // If Bluetooth is already on, this binds during construction, which is why listener and
        // connection are assigned first.
        BluetoothBinding.register(context, new StateCallback(this)::onBluetoothStateChange);
    }

    /**
     * Binds to the SAP service when Bluetooth turns on and unbinds when it turns off
     */
    private static class StateCallback extends IBluetoothStateChangeCallback.Stub
    {
        final BluetoothSapManager manager;

        StateCallback(BluetoothSapManager manager)
        {
            super();
            this.manager = manager;
        }

        public void onBluetoothStateChange(boolean isOn) throws RemoteException
        {
            if (isOn)
            {
                Log.d("Bluetoothsap", "onBluetoothStateChange(on) call bindService");
                // The action is IBluetoothSap's class name, which serviceIntent turns into an
                // explicit component; with flags 0 the bind does not create the service itself.
                if (!manager.context.bindService(BluetoothBinding.serviceIntent(manager.context, com.elberen.bt.sap.IBluetoothSap.class.getName()), manager.connection, 0))
                {
                    Log.e("Bluetoothsap", "Could not bind to Bluetooth SAP Service");
                }
                Log.d("Bluetoothsap", "BluetoothSap(), bindService called");
            }
            else
            {
                Log.d("Bluetoothsap", "Unbinding service...");
                synchronized (manager.connection)
                {
                    try
                    {
                        // Cleared before unbinding; unbindService throws when there is no binding,
                        // for example when off comes before any on, and the catch logs that.
                        manager.sapService = null;
                        manager.context.unbindService(manager.connection);
                    }
                    catch (Exception e)
                    {
                        Log.e("Bluetoothsap", "", e);
                    }
                }
            }
        }

    }

    //Callback from service

    private static class Connection implements ServiceConnection
    {

        final BluetoothSapManager manager;

        Connection(BluetoothSapManager manager)
        {
            this.manager = manager;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            Log.d("Bluetoothsap", "BluetoothSAP Proxy object connected");
            // asInterface turns the raw binder into the IBluetoothSap that the listener reaches
            // through the manager.
            manager.sapService = com.elberen.bt.sap.IBluetoothSap.BluetoothSapStub.asInterface(service);
            if (manager.listener != null)
            {
                manager.listener.onServiceConnected(101, manager);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className)
        {
            Log.d("Bluetoothsap", "BluetoothSAP Proxy object disconnected");
            // Only the service process is gone; Android keeps the binding and calls
            // onServiceConnected again if the service comes back.
            manager.sapService = null;
            if (manager.listener != null)
            {
                manager.listener.onServiceDisconnected(101);
            }
        }
    }
}
