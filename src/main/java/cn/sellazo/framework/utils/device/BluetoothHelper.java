/*
 * Offers stateless static Bluetooth helpers. One finds a device name in a packed table of 16-byte
 * records by MAC, and one turns colon-separated MAC text into bytes. The rest read or switch the
 * default adapter through the Bluetooth system service.
 */
package cn.sellazo.framework.utils.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;

public class BluetoothHelper {

	/**
	 * @param e 每 16 字节一条记录：前 10 字节为设备名称，后 6 字节为倒序的 MAC
	 * @param mac
	 * @return 匹配到的设备名称，未找到返回 null
	 */
	public static String findDeviceName(byte[] e, byte[] mac) {
		byte[] macArray = new byte[6];
		boolean findMac = false;
		int likStart, total;
		int i = 0, j = 0;
		// Bytes past the last full 16-byte record are ignored; for example 40 bytes give total 2.
		total = e.length / 16;
		LogUtils.log("enter mac " + StringUtils.toHexString(mac) + " total "
				+ total);
		for (i = 0; i < total; i++) {
			findMac = true;
			likStart = i * 16;
			for (j = 0; j < 6; j++)
				macArray[j] = e[likStart + 10 + j];
			// Record byte 15 is compared with mac[0] and byte 14 with mac[1], down to byte 10 with
			// mac[5], so the table stores the MAC reversed; mac needs at least six bytes.
			for (j = 0; j < 6; j++) {
				if (e[likStart + 15 - j] != mac[j]) {
					findMac = false;
					break;
				}
			}
			if (findMac) {
				byte[] name = new byte[10];
				boolean eof = false;
				for (j = 0; j < 10; j++) {
					name[j] = e[likStart + j];
					// Only a zero in the tenth name byte shortens the name to nine bytes; zeros
					// earlier in the name stay in the string.
					if (j == 9 && e[likStart + j] == 0) {
						eof = true;
					}
				}
				if(eof == true){
					name = new byte[9];
					for (j = 0; j < 9; j++) {
						name[j] = e[likStart + j];
					}
				}
				// Decoded with the platform default charset.
				String s = new String(name);
				LogUtils.log("======find device======" + s);
				return s;
			} else {
				LogUtils.log("not find");
			}
		}
		LogUtils.log("not find");
		// Also reached for an empty table or one shorter than 16 bytes.
		return null;
	}

	/**
	 * @param str
	 * @return 将 "XX:XX:XX:XX:XX:XX" 形式的 MAC 地址解析为 6 字节数组，格式不符时返回 null
	 */
	public static byte[] parseMacAddress(String str) {
		byte[] b = null;
		String[] arr = str.split(":");
		// Any count of parts other than six leaves b null.
		if (arr.length == 6) {
			b = new byte[6];
			char[] str1 = arr[0].toCharArray();
			// Each part needs at least two characters. Only uppercase hex digits map to their
			// values: "1F" gives 1*16+15=31, while any other character makes indexOf return -1 and
			// that -1 enters the sum.
			int str1num = "0123456789ABCDEF".indexOf(str1[0]) * 16
					+ "0123456789ABCDEF".indexOf(str1[1]);
			b[0] = (byte) (str1num & 0xff);

			char[] str2 = arr[1].toCharArray();
			int str2num = "0123456789ABCDEF".indexOf(str2[0]) * 16
					+ "0123456789ABCDEF".indexOf(str2[1]);
			b[1] = (byte) (str2num & 0xff);

			char[] str3 = arr[2].toCharArray();
			int str3num = "0123456789ABCDEF".indexOf(str3[0]) * 16
					+ "0123456789ABCDEF".indexOf(str3[1]);
			b[2] = (byte) (str3num & 0xff);

			char[] str4 = arr[3].toCharArray();
			int str4num = "0123456789ABCDEF".indexOf(str4[0]) * 16
					+ "0123456789ABCDEF".indexOf(str4[1]);
			b[3] = (byte) (str4num & 0xff);

			char[] str5 = arr[4].toCharArray();
			int str5num = "0123456789ABCDEF".indexOf(str5[0]) * 16
					+ "0123456789ABCDEF".indexOf(str5[1]);
			b[4] = (byte) (str5num & 0xff);

			char[] str6 = arr[5].toCharArray();
			int str6num = "0123456789ABCDEF".indexOf(str6[0]) * 16
					+ "0123456789ABCDEF".indexOf(str6[1]);
			b[5] = (byte) (str6num & 0xff);
		}
		return b;
	}
	
	/**
	 * 判断蓝牙是否打开
	 * @param context
	 * @return
	 */
	public static boolean isBluetoothEnabled(Context context) {
		if (context == null)
			return false;

		BluetoothManager mBluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = mBluetoothManager.getAdapter();
		// A device without an adapter counts as disabled.
		return adapter == null ? false : adapter.isEnabled();
	}
	
	/**
	 * 启动蓝牙
	 * @param context
	 */
	@SuppressLint("NewApi")
	public static boolean enableBluetooth(Context context) {

		BluetoothManager mBluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = mBluetoothManager.getAdapter();
		// Returns the adapter's own result, or false when there is no adapter; context must be
		// non-null here.
		return adapter == null ? false : adapter.enable();
	}

	/**
	 * 关闭蓝牙
	 * @param context
	 * @return
	 */
	@SuppressLint("NewApi")
	public static boolean disableBluetooth(Context context) {

		BluetoothManager mBluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = mBluetoothManager.getAdapter();
		// As with enabling, there is no adapter result without an adapter, so false is returned.
		return adapter == null ? false : adapter.disable();
	}
}
