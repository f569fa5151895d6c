package com.elberen.bt.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of a message listing. It travels in the parcels of BluetoothMapInterface.
 */
public class MessageInfo implements Parcelable
{
	public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>()
	{
		@Override
		public MessageInfo createFromParcel(Parcel in)
		{
			return new MessageInfo();
		}

		@Override
		public MessageInfo[] newArray(int size)
		{
			return new MessageInfo[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
	}
}
