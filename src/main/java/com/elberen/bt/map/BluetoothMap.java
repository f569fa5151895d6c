package com.elberen.bt.map;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.elberen.bt.BluetoothBinding;

/**
 * Client of the MAP service (MapService). It is bound while Bluetooth is on (BluetoothMap$1 binds and
 * unbinds as Bluetooth turns on and off); once bound, a session is open on the service: the client's
 * callback is registered there, and unregistered when the session closes.
 */
public class BluetoothMap
{
    final Context context;
    /** 0 = unbound, 1 = binding, otherwise bound. */
    int bindState;
    /** Bluetooth turned off while binding: unbind as soon as the bind completes. */
    boolean pendingClose;
    BluetoothMapInterface mapService;
    final ServiceConnection connection = new Connection();
    private final BluetoothMapCallback callback;
    private boolean sessionOpen;

    public BluetoothMap(Context context, BluetoothMapCallback callback)
    {
        this.context = context;
        this.callback = callback;
        BluetoothBinding.register(context, new BluetoothMap$1(this)::onBluetoothStateChange);
    }

    /** Unregisters the client's callback from the service, if a session is open. */
    void closeSession()
    {
        BluetoothMapInterface service;
        synchronized (this)
        {
            service = sessionOpen ? mapService : null;
            sessionOpen = false;
        }
        if (service != null)
        {
            try
            {
                service.unregisterCallback(callback);
            }
            catch (RemoteException e)
            {
                Log.e("BtMap.BluetoothMap", "Error closing the session", e);
            }
        }
    }

    private class Connection implements ServiceConnection
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            BluetoothMapInterface map;
            synchronized (BluetoothMap.this)
            {
                bindState = 2;
                mapService = BluetoothMapInterface.BluetoothMapStub.asInterface(service);
                if (pendingClose)
                {
                    // Bluetooth went off during the bind
                    pendingClose = false;
                    bindState = 0;
                    context.unbindService(this);
                    mapService = null;
                    return;
                }
                map = mapService;
            }
            try
            {
                boolean open = map.registerCallback(callback);
                synchronized (BluetoothMap.this)
                {
                    sessionOpen = open;
                }
            }
            catch (RemoteException e)
            {
                Log.e("BtMap.BluetoothMap", "Error opening the session", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            synchronized (BluetoothMap.this)
            {
                mapService = null;
                sessionOpen = false;
            }
        }
    }
}
