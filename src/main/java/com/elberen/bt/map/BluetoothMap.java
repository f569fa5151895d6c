/*
 * Keeps a binding to the MAP service that follows the Bluetooth state, and opens a session on it
 * by registering the client's callback. BluetoothBinding passes on/off events to StateCallback,
 * which starts or drops the bind. Connection completes the bind and opens the session, and
 * closeSession ends it. bindState, pendingClose, mapService and sessionOpen are read and written
 * under the BluetoothMap monitor, while the remote calls run outside it. Example: on moves
 * bindState from 0 to 1, the connection moves it to 2, and off unregisters the callback and
 * returns it to 0.
 */
package com.elberen.bt.map;

import android.bluetooth.IBluetoothStateChangeCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.elberen.bt.BluetoothBinding;

/**
 * Client of the MAP service (MapService). It is bound while Bluetooth is on (StateCallback binds and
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
    /**
     * Set when the connection arrives and cleared on unbind or disconnect; read under the monitor.
     */
    BluetoothMapInterface mapService;
    final ServiceConnection connection = new Connection();
    private final BluetoothMapCallback callback;
    /**
     * True only after registerCallback returned true, and cleared by closeSession, so the callback
     * is unregistered at most once per session.
     */
    private boolean sessionOpen;

    public BluetoothMap(Context context, BluetoothMapCallback callback)
    {
        this.context = context;
        this.callback = callback;
        // If Bluetooth is already on, register calls back at once, so the bind starts inside this
        // constructor; connection and callback are assigned above for that reason.
        BluetoothBinding.register(context, new StateCallback(this)::onBluetoothStateChange);
    }

    /** Unregisters the client's callback from the service, if a session is open. */
    void closeSession()
    {
        BluetoothMapInterface service;
        // Takes the service and clears the flag under the lock, then makes the remote call outside
        // it, so a slow service does not hold up Connection or StateCallback waiting on the same
        // monitor.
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
                // The bind has completed, so the state is 2 even when it is undone just below.
                bindState = 2;
                mapService = BluetoothMapInterface.BluetoothMapStub.asInterface(service);
                if (pendingClose)
                {
                    // Bluetooth went off during the bind
                    pendingClose = false;
                    // StateCallback saw state 1 and only set pendingClose, so the unbind happens
                    // here.
                    bindState = 0;
                    context.unbindService(this);
                    mapService = null;
                    return;
                }
                map = mapService;
            }
            try
            {
                // Runs outside the monitor; a false result or a RemoteException leaves sessionOpen
                // false, so closeSession will not try to unregister.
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
                // The service process went away, but Android keeps the binding, so bindState stays
                // as it is and a later off event still unbinds.
                mapService = null;
                sessionOpen = false;
            }
        }
    }

    private static class StateCallback extends IBluetoothStateChangeCallback.Stub
    {
        final BluetoothMap map;

        StateCallback(BluetoothMap map)
        {
            super();
            this.map = map;
        }

        // bindState: 0 = unbound, 1 = binding, otherwise bound
        public void onBluetoothStateChange(boolean isOn) throws RemoteException
        {
            if (isOn)
            {
                Log.d("BtMap.BluetoothMap", "onBluetoothStateChange(on)");
                synchronized (map)
                {
                    // A nonzero state means a bind is in progress or done, so repeated on events
                    // do not bind twice.
                    if (map.bindState != 0)
                    {
                        Log.d("BtMap.BluetoothMap", "onBluetoothStateChange(on): bind state is not  BIND_STATE_UNBOUND..Skipping bind...");
                    }
                    else
                    {
                        map.bindState = 1;
                        Log.d("BtMap.BluetoothMap", "onBluetoothStateChange(on): binding to MapService...");
                        Log.e("BtMap.BluetoothMap", "mConnection=" + String.valueOf(map.connection));
                        try
                        {
                            // With flags 0 and no BIND_AUTO_CREATE, the bind does not create the
                            // service, so the connection arrives only once the service runs; a
                            // false return means no binding, so the state goes back to 0.
                            if (!map.context.bindService(BluetoothBinding.serviceIntent(map.context, MapService.class.getName()), map.connection, 0))
                            {
                                map.bindState = 0;
                                Log.e("BtMap.BluetoothMap", "Could not bind to Bluetooth Map Service");
                            }
                        }
                        catch (Throwable e)
                        {
                            Log.e("BtMap.BluetoothMap", "Error binding to connection", e);
                            map.bindState = 0;
                            Log.e("BtMap.BluetoothMap", "mConnection=" + String.valueOf(map.connection));
                            Log.e("BtMap.BluetoothMap", "mContext=" + String.valueOf(map.context));
                        }
                    }
                }
            }
            else
            {
                Log.d("BtMap.BluetoothMap", "onBluetoothStateChange(off)...");
                // Unregisters first, so the unregister call goes over the binding before that
                // binding is dropped.
                map.closeSession();
                synchronized (map)
                {
                    try
                    {
                        if (map.bindState == 0)
                        {
                            Log.d("BtMap.BluetoothMap", "onBluetoothStateChange(off): state = BIND_STATE_UNBOUND.. Skipping unbind..");
                        }
                        else if (map.bindState == 1)
                        {
                            Log.d("BtMap.BluetoothMap", "onBluetoothStateChange(off): state = BIND_STATE_BINDING.. Setting mPendingClose..");
                            // Connection checks this flag and unbinds as soon as the bind
                            // completes.
                            map.pendingClose = true;
                        }
                        else
                        {
                            map.bindState = 0;
                            map.context.unbindService(map.connection);
                            map.mapService = null;
                        }
                    }
                    catch (Throwable e)
                    {
                        Log.e("BtMap.BluetoothMap", "Error unbinding from connection", e);
                        map.bindState = 2;
                    }
                }
            }
        }
    }
}
