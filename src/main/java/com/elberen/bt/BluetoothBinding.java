package com.elberen.bt;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;
import android.util.Log;

/**
 * What the MAP and SAP clients need to bind their service while Bluetooth is on, on today's Android: the
 * Bluetooth state callback (an IBluetoothStateChangeCallback.Stub) is told when Bluetooth turns on or off
 * from the adapter's state broadcast, as the Bluetooth manager's registerStateChangeCallback, gone from
 * SDK 35, did; and the service is bound through an explicit Intent, the only kind Android binds since 5.0.
 */
public final class BluetoothBinding
{
    /**
     * The callback's onBluetoothStateChange, called through the callback's own class: where the platform
     * holds only an empty shell of IBluetoothStateChangeCallback, as SDK 35's android-all does, the
     * interface has no such method.
     */
    public interface Listener
    {
        void onBluetoothStateChange(boolean on) throws RemoteException;
    }

    private BluetoothBinding()
    {
    }

    /** Registers the callback; when Bluetooth is on already, it is told so at once. */
    public static void register(Context context, Listener callback)
    {
        context.registerReceiver(new StateReceiver(callback), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled())
        {
            tell(callback, true);
        }
    }

    /**
     * The Intent of the service that answers the action, naming it; with none, it names this app, where
     * the bind then finds nothing.
     */
    public static Intent serviceIntent(Context context, String action)
    {
        Intent intent = new Intent(action);
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info == null)
        {
            return intent.setPackage(context.getPackageName());
        }
        return intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    private static void tell(Listener callback, boolean on)
    {
        try
        {
            callback.onBluetoothStateChange(on);
        }
        catch (RemoteException e)
        {
            Log.e("BluetoothBinding", "onBluetoothStateChange(" + on + ")", e);
        }
    }

    private static class StateReceiver extends BroadcastReceiver
    {
        private final Listener callback;

        StateReceiver(Listener callback)
        {
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)
            {
                tell(callback, state == BluetoothAdapter.STATE_ON);
            }
        }
    }
}
