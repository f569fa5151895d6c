/*
 * Delivers two argument-free notifications, completion and failure, across a Binder boundary. A
 * receiver subclasses the abstract stub and implements both methods. A sender turns an IBinder
 * into a BluetoothMapCallback with asInterface, which yields the local object when it lives in the
 * same process and a proxy otherwise. Each proxy call writes the interface token and sends the
 * matching transaction code, then blocks until onTransact on the stub side checks the token, runs
 * the method and writes an empty success reply.
 */
package com.elberen.bt.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BluetoothMapCallback extends IInterface{

	public static abstract class BluetoothMapCallbackStub extends Binder
			implements BluetoothMapCallback{

		/**
		 * Proxy and stub share these codes; changing one number without the other routes calls to
		 * the wrong method.
		 */
		static final int TRANSACTION_onOperationComplete = 1;
		static final int TRANSACTION_onOperationFailed = 2;
		private static final String DESCRIPTOR = "com.elberen.bt.map.IBluetoothMapCallback";

		public BluetoothMapCallbackStub(){
			// Attaching under DESCRIPTOR is what lets queryLocalInterface in asInterface find this
			// object and bypass the proxy.
			attachInterface(this, DESCRIPTOR);
		}

		public static BluetoothMapCallback asInterface(IBinder objBinder){
			if(objBinder == null){
				return null;
			}
			IInterface iInterface = objBinder.queryLocalInterface(DESCRIPTOR);
			if(iInterface == null || (!(iInterface instanceof BluetoothMapCallback))){
				return new BluetoothMapCallbackProxy(objBinder);
			}
			return (BluetoothMapCallback)iInterface;
		}

		@Override
		public IBinder asBinder(){
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int objFlags)
				throws RemoteException{
			boolean workFlag = false;

			switch(code){
				case TRANSACTION_onOperationComplete:{
					// Throws if the parcel's token differs from DESCRIPTOR, so a parcel written
					// for another interface cannot run this method.
					data.enforceInterface(DESCRIPTOR);
					onOperationComplete();
					reply.writeNoException();
					workFlag = true;
				}
				break;
				case TRANSACTION_onOperationFailed:{
					data.enforceInterface(DESCRIPTOR);
					onOperationFailed();
					reply.writeNoException();
					workFlag = true;
				}
				break;
				case INTERFACE_TRANSACTION:{
					reply.writeString(DESCRIPTOR);
					workFlag = true;
				}
				break;
				default:{
					workFlag = super.onTransact(code, data, reply, objFlags);
				}
			}
			return workFlag;
		}

		private static class BluetoothMapCallbackProxy implements BluetoothMapCallback{

			private IBinder remote;

			BluetoothMapCallbackProxy(IBinder remoteObj){
				remote = remoteObj;
			}

			@Override
			public IBinder asBinder(){
				return remote;
			}

			public String getInterfaceDescriptor(){
				return DESCRIPTOR;
			}

			@Override
			public void onOperationComplete() throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(TRANSACTION_onOperationComplete, data, reply, 0);
					// Rethrows any exception the stub side reported in place of writeNoException;
					// the finally block recycles both parcels either way.
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onOperationFailed() throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(TRANSACTION_onOperationFailed, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	void onOperationComplete() throws RemoteException;

	void onOperationFailed() throws RemoteException;
}
