package com.elberen.bt.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One folder of a folder listing. It travels in the parcels of BluetoothMapInterface.
 */
public class FolderInfo implements Parcelable
{
	public static final Parcelable.Creator<FolderInfo> CREATOR = new Parcelable.Creator<FolderInfo>()
	{
		@Override
		public FolderInfo createFromParcel(Parcel in)
		{
			return new FolderInfo();
		}

		@Override
		public FolderInfo[] newArray(int size)
		{
			return new FolderInfo[size];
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
