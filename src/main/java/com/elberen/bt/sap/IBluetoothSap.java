/*
 * Defines a Binder IPC contract for four Bluetooth device calls, with a stub base class that a
 * service extends and a proxy that clients get from asInterface. A client call on the proxy writes
 * the interface token and its arguments into a Parcel, sends them under a transaction code, then
 * reads an exception header followed by the result. On the service side, onTransact checks the
 * token, reads the arguments in the same order, calls the concrete implementation and writes the
 * reply. Both sides must agree on the transaction codes and on the field order.
 */
package com.elberen.bt.sap;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IBluetoothSap extends IInterface {

	public boolean connect(BluetoothDevice dev) throws RemoteException;
	public List<BluetoothDevice> getDevices() throws RemoteException;
	public List<BluetoothDevice> getDevicesWithStates(int[] states) throws RemoteException;
	public int getConnectionState(BluetoothDevice dev) throws RemoteException;

	public static abstract class BluetoothSapStub extends Binder implements
			IBluetoothSap {
		/**
		 * The codes count up from FIRST_CALL_TRANSACTION in declaration order, so
		 * getConnectionState is FIRST_CALL_TRANSACTION + 3; proxy and stub share these constants,
		 * so they stay in step.
		 */
		static final int TRANSACTION_connect = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_getDevices = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getDevicesWithStates = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getConnectionState = IBinder.FIRST_CALL_TRANSACTION + 3;

		/**
		 * Written first in every request and checked by enforceInterface, so a sender using a
		 * different string is rejected.
		 */
		private static final String DESCRIPTOR = "com.elberen.bt.service.sap.IBluetoothSap";

		public BluetoothSapStub() {
			// Registering under DESCRIPTOR makes queryLocalInterface return this stub, so
			// asInterface skips the proxy in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IBluetoothSap asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}

			// use the local object when in the same process, otherwise wrap the binder in a proxy
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && (iin instanceof IBluetoothSap)) {
				return (IBluetoothSap) iin;
			}
			return new BluetoothSapProxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class BluetoothSapProxy implements IBluetoothSap {
			private IBinder remote;

			BluetoothSapProxy(IBinder obj) {
				remote = obj;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			public String getInterfaceDescriptor() {
				return BluetoothSapStub.DESCRIPTOR;
			}

			@Override
			public boolean connect(BluetoothDevice dev) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// The 1/0 flag tells onTransact whether a device follows, so a null device
					// arrives as null.
					if (dev != null) {
						data.writeInt(1);
						dev.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_connect, data, reply, 0);
					// Rethrows any exception the service reported before the result is read.
					reply.readException();

					// Any nonzero int counts as true; the stub writes only 1 or 0.
					return reply.readInt() != 0;
				} finally {
					// Recycling in finally returns both pooled parcels even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public List<BluetoothDevice> getDevices() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(TRANSACTION_getDevices, data, reply, 0);
					reply.readException();

					// Rebuilt from the typed list that onTransact writes with writeTypedList.
					return reply.createTypedArrayList(BluetoothDevice.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public List<BluetoothDevice> getDevicesWithStates(int[] states) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null array is written in a form that createIntArray on the other side
					// reads back as null.
					data.writeIntArray(states);
					remote.transact(TRANSACTION_getDevicesWithStates, data, reply, 0);
					reply.readException();

					return reply.createTypedArrayList(BluetoothDevice.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getConnectionState(BluetoothDevice dev)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (dev != null) {
						data.writeInt(1);
						dev.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(TRANSACTION_getConnectionState, data, reply, 0);
					reply.readException();

					// The state int is passed back exactly as the service returned it.
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {

			// Each case reads fields in exactly the order its proxy method wrote them.
			switch (code) {
			case TRANSACTION_connect: {
				data.enforceInterface(DESCRIPTOR);
				BluetoothDevice dev;
				if (data.readInt() != 0) {
					dev = BluetoothDevice.CREATOR.createFromParcel(data);
				} else {
					dev = null;
				}
				boolean _result = this.connect(dev);
				// The no-exception header goes before the result because the proxy's readException
				// consumes it first.
				reply.writeNoException();
				reply.writeInt(_result ? 1 : 0);
				return true;
			}
			case TRANSACTION_getDevices: {
				data.enforceInterface(DESCRIPTOR);
				List<BluetoothDevice> devices = this.getDevices();
				reply.writeNoException();
				reply.writeTypedList(devices);
				return true;
			}
			case TRANSACTION_getDevicesWithStates: {
				data.enforceInterface(DESCRIPTOR);
				List<BluetoothDevice> devices = this.getDevicesWithStates(
						data.createIntArray());
				reply.writeNoException();
				reply.writeTypedList(devices);
				return true;
			}
			case TRANSACTION_getConnectionState: {
				data.enforceInterface(DESCRIPTOR);
				BluetoothDevice dev;
				if (data.readInt() != 0) {
					dev = BluetoothDevice.CREATOR.createFromParcel(data);
				} else {
					dev = null;
				}
				int status = this.getConnectionState(dev);
				reply.writeNoException();
				reply.writeInt(status);
				return true;
			}
			// Answers a descriptor query without enforcing a token, since such a request carries
			// none.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}

			}
			// Any other code falls through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
