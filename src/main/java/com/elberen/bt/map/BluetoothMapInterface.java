/*
 * Carries the requests of a message-access service over Binder. The service extends the abstract
 * BluetoothMapStub, and clients call asInterface on an IBinder to get either that local object or
 * a BluetoothMapProxy. Each proxy method writes the interface token and its arguments into a
 * Parcel in a fixed order, then calls transact with a numbered code and blocks for the reply.
 * onTransact reads the arguments back in the same order and calls the implementation. It then
 * writes writeNoException, plus an int 1 or 0 for the four boolean-returning methods. Callbacks
 * registered here are BluetoothMapCallback binders, so notifications can flow back the other way.
 */
package com.elberen.bt.map;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface BluetoothMapInterface extends IInterface{

	public static abstract class BluetoothMapStub extends Binder implements BluetoothMapInterface{

		/**
		 * Codes are the wire identity of each method; the proxy and the switch below must use the
		 * same numbers, and adding a method means taking an unused code in both places.
		 */
		static final int TRANSACTION_registerCallback = 1;
		static final int TRANSACTION_unregisterCallback = 2;
		static final int TRANSACTION_pushMessage = 3;
		static final int TRANSACTION_setMessageStatus = 4;
		static final int TRANSACTION_setNotificationFilter = 5;
		static final int TRANSACTION_sendFolderListing = 6;
		static final int TRANSACTION_sendMessageListing = 7;
		static final int TRANSACTION_getMessageListing = 8;
		static final int TRANSACTION_getMessage = 9;
		static final int TRANSACTION_setFolder = 10;
		static final int TRANSACTION_sendMessage = 11;
		static final int TRANSACTION_sendEvent = 12;
		static final int TRANSACTION_notifyMessage = 13;
		private static final String DESCRIPTOR = "com.elberen.bt.map.IBluetoothMap";

		public BluetoothMapStub(){
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder yields null. If the binder's local interface is registered under
		 * DESCRIPTOR and implements this type, the caller gets the service object directly and no
		 * parcels are built; otherwise every call goes through a new BluetoothMapProxy.
		 */
		public static BluetoothMapInterface asInterface(IBinder objBinder){
			if(objBinder == null){
				return null;
			}
			IInterface iInterface = objBinder.queryLocalInterface(DESCRIPTOR);
			if(iInterface == null || (!(iInterface instanceof BluetoothMapInterface))){
				return new BluetoothMapProxy(objBinder);
			}
			return (BluetoothMapInterface)iInterface;
		}

		@Override
		public IBinder asBinder(){
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int objFlags)
				throws RemoteException{
			boolean workFlag = false;

			// Case order in the switch does not matter, but inside each case the reads must follow
			// exactly the write order of the matching proxy method, because Parcel fields carry no
			// names; a single extra or missing read shifts every later value.
			switch(code){
				case TRANSACTION_setNotificationFilter:{
					data.enforceInterface(DESCRIPTOR);
					String instanceId = data.readString();
					String mHandle = data.readString();
					// workFlag briefly holds the decoded boolean argument (any nonzero int is
					// true) and is overwritten with true once the call returns, since the result
					// of onTransact only says the code was handled.
					workFlag = 0 != data.readInt();
					setNotificationFilter(instanceId, mHandle, workFlag);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_sendFolderListing:{
					data.enforceInterface(DESCRIPTOR);
					RequestId id;
					// A leading int marks whether a RequestId follows: the proxy writes 0 for null
					// and 1 followed by the object's fields otherwise, so a null id arrives here
					// as null and no RequestId data is read.
					if(0 != data.readInt()){
						id = RequestId.CREATOR.createFromParcel(data);
					}else{
						id = null;
					}
					String folder = data.readString();
					// createTypedArrayList rebuilds each element with FolderInfo.CREATOR; a list
					// written as null comes back as null, not empty.
					List<FolderInfo> fl = data.createTypedArrayList(FolderInfo.CREATOR);
					sendFolderListing(id, folder, fl);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_sendMessageListing:{
					data.enforceInterface(DESCRIPTOR);
					RequestId id;
					if(0 != data.readInt()){
						id =
								RequestId.CREATOR.createFromParcel(data);
					}else{
						id = null;
					}

					String str = data.readString();
					List<MessageInfo> mI = data.createTypedArrayList(MessageInfo.CREATOR);
					String folderPath = data.readString();
					sendMessageListing(id, str, mI, folderPath);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_getMessageListing:{
					data.enforceInterface(DESCRIPTOR);
					RequestId id;
					if(0 != data.readInt()){
						id = RequestId.CREATOR.createFromParcel(data);
					}else{
						id = null;
					}

					String mFolder = data.readString();
					int mNum = data.readInt();
					String s = data.readString();
					// The int is first narrowed to a byte flag and then compared with zero, so the
					// usual rule still holds: e.g. a wire value of 5 gives byte 1 and passes true,
					// while 0 passes false.
					byte bool = 0 != data.readInt() ? (byte) 1 : (byte) 0;
					getMessageListing(id, mFolder, mNum, s, (bool > 0));
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_getMessage:{
					data.enforceInterface(DESCRIPTOR);
					RequestId id;
					if(0 != data.readInt()){
						id = RequestId.CREATOR.createFromParcel(data);
					}else{
						id = null;
					}
					String s = data.readString();
					String mHandle = data.readString();
					getMessage(id, s, mHandle);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_setFolder:{
					data.enforceInterface(DESCRIPTOR);
					RequestId id;
					if(0 != data.readInt()){
						id = RequestId.CREATOR.createFromParcel(data);
					}else{
						id = null;
					}
					String s = data.readString();
					String p = data.readString();
					setFolder(id, s, p);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_sendMessage:{
					data.enforceInterface(DESCRIPTOR);
					RequestId reqId;
					if(0 != data.readInt()){
						reqId = RequestId.CREATOR.createFromParcel(data);
					}else{
						reqId = null;
					}
					String mHandle = data.readString();
					boolean be = (0 != data.readInt());
					boolean charSTR = (0 != data.readInt());
					String str = data.readString();
					sendMessage(reqId, mHandle, be, charSTR, str);
					reply.writeNoException();
					workFlag = true;
					break;
				}

				case TRANSACTION_sendEvent:{
					data.enforceInterface(DESCRIPTOR);
					String str = data.readString();
					String st = data.readString();
					String strFolder = data.readString();
					// The two bytes are consumed in the proxy's write order, between the third and
					// fourth strings.
					byte by = data.readByte();
					byte byt = data.readByte();
					String str2 = data.readString();
					String strFolder2 = data.readString();
					sendEvent(str, st, strFolder, by, byt, str2, strFolder2);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				case TRANSACTION_notifyMessage:{
					data.enforceInterface(DESCRIPTOR);
					String strFolder = data.readString();
					String h = data.readString();
					String str = data.readString();
					String strFolder2 = data.readString();
					notifyMessage(strFolder, h, str, strFolder2);
					reply.writeNoException();
					workFlag = true;
					break;
				}
				// Answers a descriptor query by writing DESCRIPTOR; no interface token is checked
				// for this code.
				case INTERFACE_TRANSACTION:{
					reply.writeString(DESCRIPTOR);
					workFlag = true;
					break;
				}
				case TRANSACTION_pushMessage:{
					data.enforceInterface(DESCRIPTOR);
					String str = data.readString();
					String mHandle = data.readString();
					byte by = data.readByte();
					String strMes = data.readString();
					String strMess = data.readString();
					boolean bool = 0 != data.readInt();
					boolean b = 0 != data.readInt();
					// createStringArray returns null when the proxy wrote a null array.
					String[] stringArr = data.createStringArray();
					// The data-source callback arrives as a raw binder and is wrapped by its own
					// Stub.asInterface before being handed to the implementation.
					IBluetoothMapDatasourceCallback source =
							IBluetoothMapDatasourceCallback.Stub.asInterface(data.readStrongBinder());
					// The implementation's boolean is sent back as int 1 or 0 after
					// writeNoException; the proxy reads it in that same order.
					workFlag = pushMessage(str, mHandle, by, strMes, strMess, bool, b, stringArr, source);
					reply.writeNoException();
					reply.writeInt(workFlag ? 1 : 0);
					workFlag = true;
					break;
				}
				case TRANSACTION_registerCallback:{
					data.enforceInterface(DESCRIPTOR);
					// The callback arrives as a binder and is rebuilt with
					// BluetoothMapCallbackStub.asInterface: null stays null, an in-process
					// callback is the original object, and a remote one becomes a new proxy on
					// each call, so register and unregister receive different proxy objects for
					// the same remote callback.
					workFlag = registerCallback(
							BluetoothMapCallback.BluetoothMapCallbackStub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					reply.writeInt(workFlag ? 1 : 0);
					workFlag = true;
					break;
				}
				case TRANSACTION_unregisterCallback:{
					data.enforceInterface(DESCRIPTOR);
					workFlag = unregisterCallback(
							BluetoothMapCallback.BluetoothMapCallbackStub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					reply.writeInt(workFlag ? 1 : 0);
					workFlag = true;
					break;
				}
				case TRANSACTION_setMessageStatus:{
					data.enforceInterface(DESCRIPTOR);
					String str = data.readString();
					String s1 = data.readString();
					boolean bool = 0 != data.readInt();
					workFlag = setMessageStatus(str, s1, bool);
					reply.writeNoException();
					reply.writeInt(workFlag ? 1 : 0);
					workFlag = true;
					break;
				}
				default:{
					// Codes outside this set fall through to Binder's default handling.
					workFlag = super.onTransact(code, data, reply, objFlags);
				}
			}
			return workFlag;
		}

		private static class BluetoothMapProxy implements BluetoothMapInterface{

			private IBinder remote;

			BluetoothMapProxy(IBinder remoteObj){
				remote = remoteObj;
			}

			@Override
			public IBinder asBinder(){
				// Returns the wrapped remote binder; this is what gets written when this object is
				// itself passed in a parcel.
				return this.remote;
			}

			public String getInterfaceDescriptor(){
				return DESCRIPTOR;
			}

			@Override
			public boolean registerCallback(BluetoothMapCallback objCall) throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean workFlag = false;
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					// A null callback is written as a null binder; the stub then rebuilds it as
					// null through asInterface.
					data.writeStrongBinder((objCall != null ? objCall.asBinder() : null));
					// Flags 0 make the transact synchronous: this thread waits until the stub's
					// onTransact has run and filled reply.
					remote.transact(TRANSACTION_registerCallback, data, reply, 0);
					// readException rethrows a failure reported by the service; only when none was
					// reported is the result int read, where any nonzero value means true.
					reply.readException();
					workFlag = (0 != reply.readInt());
				}finally{
					reply.recycle();
					data.recycle();
				}
				return workFlag;
			}

			@Override
			public boolean unregisterCallback(BluetoothMapCallback callback)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean workFlag = false;

				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder((callback != null ? callback.asBinder() : null));
					remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
					reply.readException();
					workFlag = (0 != reply.readInt());
				}finally{
					reply.recycle();
					data.recycle();
				}

				return workFlag;
			}

			/**
			 * Values are matched by position, not by parameter name: two strings, one byte, two
			 * more strings, two booleans as ints, a string array and a binder, the same sequence
			 * the pushMessage case reads.
			 */
			@Override
			public boolean pushMessage(String instanceId, String msg, byte charset,
									   String folder, String strfolder, boolean block, boolean actMB, String[] list,
									   IBluetoothMapDatasourceCallback sourceCall) throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean workFlag = false;
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(instanceId);
					data.writeString(msg);
					data.writeByte(charset);
					data.writeString(folder);
					data.writeString(strfolder);
					data.writeInt(block ? 1 : 0);
					data.writeInt(actMB ? 1 : 0);
					data.writeStringArray(list);
					// A null data-source callback is written as a null binder instead of calling
					// asBinder on null.
					data.writeStrongBinder(sourceCall != null ? sourceCall.asBinder() : null);
					remote.transact(TRANSACTION_pushMessage, data, reply, 0);
					reply.readException();
					workFlag = (0 != reply.readInt());
				}finally{
					reply.recycle();
					data.recycle();
				}
				return workFlag;
			}

			@Override
			public boolean setMessageStatus(String mHandle, String mInstanceId, boolean flag)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean workFlag = false;
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(mHandle);
					data.writeString(mInstanceId);
					data.writeInt(flag ? 1 : 0);
					remote.transact(TRANSACTION_setMessageStatus, data, reply, 0);
					reply.readException();
					workFlag = (0 != reply.readInt());
				}finally{
					reply.recycle();
					data.recycle();
				}
				return workFlag;
			}

			@Override
			public void setNotificationFilter(String str, String st, boolean flag)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(str);
					data.writeString(st);
					// A boolean travels as int 1 or 0, and the stub treats any nonzero int as
					// true.
					data.writeInt((flag ? 1 : 0));
					remote.transact(TRANSACTION_setNotificationFilter, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public void sendFolderListing(RequestId id, String folder, List<FolderInfo> folder_List)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					// Presence flag for the nullable RequestId: 0 alone for null, or 1 followed by
					// writeToParcel with flags 0; the matching stub case reads the flag before
					// deciding whether to call RequestId.CREATOR.
					if(id != null){
						data.writeInt(1);
						id.writeToParcel(data, 0);
					}else{
						data.writeInt(0);
					}
					data.writeString(folder);
					// writeTypedList writes the size and then each FolderInfo through its own
					// writeToParcel; the stub rebuilds the list with FolderInfo.CREATOR.
					data.writeTypedList(folder_List);
					remote.transact(TRANSACTION_sendFolderListing, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void sendMessageListing(RequestId id, String folder,
										   List<MessageInfo> mInfo_List, String stringFolder) throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					if(id != null){
						data.writeInt(1);
						id.writeToParcel(data, 0);
					}else{
						data.writeInt(0);
					}
					data.writeString(folder);
					// The message list sits between the two strings, so the stub reads the string,
					// the list and then the second string in that order.
					data.writeTypedList(mInfo_List);
					data.writeString(stringFolder);
					remote.transact(TRANSACTION_sendMessageListing, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void getMessageListing(RequestId id, String mFolder, int num, String s, boolean b)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					if(id != null){
						data.writeInt(1);
						id.writeToParcel(data, 0);
					}else{
						data.writeInt(0);
					}
					data.writeString(mFolder);
					// e.g. getMessageListing(null, f, 10, s, true) writes 0, f, 10, s, 1; the stub
					// reads them back in that order and passes null, f, 10, s, true.
					data.writeInt(num);
					data.writeString(s);
					data.writeInt((b ? 1 : 0));
					remote.transact(TRANSACTION_getMessageListing, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public void getMessage(RequestId id, String folder, String mInstanceId)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					if(id != null){
						data.writeInt(1);
						id.writeToParcel(data, 0);
					}else{
						data.writeInt(0);
					}

					data.writeString(folder);
					data.writeString(mInstanceId);
					remote.transact(TRANSACTION_getMessage, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void setFolder(RequestId id, String folder, String mInstanceId)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					if(id != null){
						data.writeInt(1);
						id.writeToParcel(data, 0);
					}else{
						data.writeInt(0);
					}
					data.writeString(folder);
					data.writeString(mInstanceId);
					remote.transact(TRANSACTION_setFolder, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void sendMessage(RequestId id, String mHandle, boolean charset, boolean b,
									String s) throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					if(id != null){
						data.writeInt(1);
						id.writeToParcel(data, 0);
					}else{
						data.writeInt(0);
					}
					data.writeString(mHandle);
					// Both booleans become ints in declaration order, and the stub reads them into
					// its two booleans in the same order before the final string.
					data.writeInt((charset ? 1 : 0));
					data.writeInt((b ? 1 : 0));
					data.writeString(s);
					remote.transact(TRANSACTION_sendMessage, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void sendEvent(String type, String mHandle, String mFolder, byte charset,
								  byte b, String s, String mStr) throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(type);
					data.writeString(mHandle);
					data.writeString(mFolder);
					// The two byte arguments go between the third and fourth strings; the stub
					// reads them with readByte at that same point.
					data.writeByte(charset);
					data.writeByte(b);
					data.writeString(s);
					data.writeString(mStr);
					remote.transact(TRANSACTION_sendEvent, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyMessage(String str, String folder, String mHandle, String mInstanceId)
					throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(str);
					data.writeString(folder);
					data.writeString(mHandle);
					data.writeString(mInstanceId);
					// Like every void call here, the reply holds only the exception status, so
					// readException is the only read.
					remote.transact(TRANSACTION_notifyMessage, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	/**
	 * Implementations receive BluetoothMapCallback values rebuilt by asInterface, so across
	 * processes the argument is a proxy whose asBinder returns the received binder.
	 */
	boolean registerCallback(BluetoothMapCallback callback) throws RemoteException;

	boolean unregisterCallback(BluetoothMapCallback callback) throws RemoteException;

	/**
	 * The boolean result is computed by the service implementation and reaches a remote caller
	 * through the reply int written in the pushMessage case.
	 */
	boolean pushMessage(String folder, String str, byte charset, String folderPath, String strPath,
						boolean block, boolean actMB, String[] str_list, IBluetoothMapDatasourceCallback callback)
			throws RemoteException;

	boolean setMessageStatus(String messageHandle, String statusIndicator, boolean value)
			throws RemoteException;

	void setNotificationFilter(String instanceId, String filter, boolean remove)
			throws RemoteException;

	void sendFolderListing(RequestId id, String version_Counter, List<FolderInfo> f_list)
			throws RemoteException;

	void sendMessageListing(RequestId id, String version_Counter, List<MessageInfo> mInfo_List,
							String newMesList) throws RemoteException;

	void getMessageListing(RequestId id, String curFolder, int startIndex, String mHandle,
						   boolean statusIndex) throws RemoteException;

	void getMessage(RequestId id, String mHandle, String instanceId) throws RemoteException;

	void setFolder(RequestId id, String path, String instanceId) throws RemoteException;

	void sendMessage(RequestId id, String folder, boolean charset, boolean transparent,
					 String retry) throws RemoteException;

	void sendEvent(String eventType, String handle, String folder, byte msgType, byte msgStatus,
				   String convoId, String instanceId) throws RemoteException;

	void notifyMessage(String mHandle, String mFolder, String threadId, String instanceId)
			throws RemoteException;

}
