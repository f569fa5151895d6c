package com.elberen.bt.map;

import android.app.Service;

/**
 * The MAP service. BluetoothMap binds to it by this class's name, the action of its Intent; the service
 * answers with a BluetoothMapInterface.BluetoothMapStub.
 */
public abstract class MapService extends Service
{
}
