package com.elberen.bt.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifies one request of the MAP client, handed back with the service's answer to it. It travels in the parcels of BluetoothMapInterface.
 */
public class RequestId implements Parcelable
{
	public static final Parcelable.Creator<RequestId> CREATOR = new Parcelable.Creator<RequestId>()
	{
		@Override
		public RequestId createFromParcel(Parcel in)
		{
			return new RequestId();
		}

		@Override
		public RequestId[] newArray(int size)
		{
			return new RequestId[size];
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
