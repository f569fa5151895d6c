/*
 * Binder plumbing for the datasource callback. A local Stub attaches itself under its descriptor,
 * and asInterface hands back that same object when the binder lives in this process; otherwise it
 * wraps the binder in a Proxy that only returns it.
 */
package com.elberen.bt.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback of the data source of a pushed message (BluetoothMapInterface.pushMessage).
 */
public interface IBluetoothMapDatasourceCallback extends IInterface
{
	public static abstract class Stub extends Binder implements IBluetoothMapDatasourceCallback
	{
		private static final String DESCRIPTOR = "com.elberen.bt.map.IBluetoothMapDatasourceCallback";

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static IBluetoothMapDatasourceCallback asInterface(IBinder objBinder)
		{
			if (objBinder == null)
			{
				return null;
			}
			// Finds the object that the Stub constructor attached, so an in-process caller gets
			// the Stub itself and not a Proxy.
			IInterface iInterface = objBinder.queryLocalInterface(DESCRIPTOR);
			if (iInterface instanceof IBluetoothMapDatasourceCallback)
			{
				return (IBluetoothMapDatasourceCallback) iInterface;
			}
			return new Proxy(objBinder);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		private static class Proxy implements IBluetoothMapDatasourceCallback
		{
			private final IBinder remote;

			Proxy(IBinder remoteObj)
			{
				remote = remoteObj;
			}

			@Override
			public IBinder asBinder()
			{
				return remote;
			}
		}
	}
}
