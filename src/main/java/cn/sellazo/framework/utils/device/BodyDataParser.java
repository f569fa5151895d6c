/*
 * Converts bytes to and from hex text and decodes scale packets. It builds a five-byte user record
 * from login data and reads a scaled big-endian weight. It also fills a login bean's body-info
 * fields from a body-composition packet and then derives BMI from the stored height.
 */
package cn.sellazo.framework.utils.device;

import cn.sellazo.framework.base.model.BodyInfoBean;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import java.math.BigDecimal;

public class BodyDataParser {
	
	public static String toHexString(byte[] b) {
		String data = "";
		StringBuilder stringBuilder = new StringBuilder("");
		if (b == null || b.length <= 0) {
			return null;
		}
		for (int i = 0; i < b.length; i++) {
			String hv = Integer.toHexString(b[i] & 0xFF);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}

		data = stringBuilder.toString();
		return data;
	}

	// 字符转为byte 例 AA  => -86
	public static byte[] hexToBytes(String a) {
		byte[] bytes = null;
		if (a == null || a.equals("")) {

		} else {
			a = a.toUpperCase();
			// An odd-length input drops its last character; "AAB" yields one byte 0xAA, which is
			// -86.
			int len = a.length() / 2;
			char[] temp = a.toCharArray();

			bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (hexCharToByte(temp[i * 2]) << 4 | hexCharToByte(temp[i * 2 + 1]));
			}
		}
		return bytes;
	}

	private static byte hexCharToByte(char a) {
		byte i = (byte) "0123456789ABCDEF".indexOf(a);
		return i;
	}
	
	// 按顺序组装：标识 1 字节、UserId 1 字节、性别 1 字节、年龄 1 字节、身高 1 字节，共五个字节
	public static byte[] buildUserInfo(AppLoginBean data) {
		byte[] uuu = new byte[5];
		uuu[0] = 0x10;
		// Keeps only the low eight bits of the parsed id, so 300 becomes 44.
		uuu[1] = (byte) (Integer.parseInt(data.getUserId()) & 0xff);
		
		// Sex "1" encodes as 0 and every other value as 1.
		if (data.getSex().equals("1")) {
			uuu[2] = 0;
		} else {
			uuu[2] = 1;
		}

		uuu[3] = Integer.valueOf(DateUtil.getYearsSince(DateUtil.parseDate(data.getBirthday()))).byteValue();
		uuu[4] = Integer.valueOf(data.getHeigth()).byteValue();
		return uuu;
	}


	// 将 byte 数组按无符号值（0~255）转为 int 数组
	private static int[] toUnsignedIntArray(final byte[] source) {
		if (source == null)
			return null;

		final int[] result = new int[source.length];
		for (int i = 0; i < source.length; i++) {
			result[i] = source[i] & 0xFF;
		}
		return result;
	}

	// 解析称重数据：第 0 字节低 4 位为小数位数，第 1~4 字节为大端序的重量值
	public static float parseWeight(byte[] e) {
		
		if (null == e || e.length < 5) {
			return 0;
		}

        int[] uA = toUnsignedIntArray(e);

		// The low four bits of byte 0 give the decimal places; with 0x02 and bytes 1–4 of 00 00 04
		// D2, 1234/100 gives 12.34.
		double fff = Math.pow(10, uA[0]&15);

		int weightByte = uA[1]*0x1000000 + uA[2]*0x10000 + uA[3]*0x100 + uA[4];

		double moreNum = (float)weightByte / fff;

		return (float) moreNum;
	}


	public static AppLoginBean parseBodyData(byte[] data, AppLoginBean appData) {

		if(data != null){
			int[] bodyData = new int[data.length];
			for(int i = 0; i < data.length; i++){
				bodyData[i] = data[i] & 0xFF;
			}

			AppLoginBean bean = fillBodyInfo(bodyData,appData);
			return bean;
		}

		return appData;
	}


	//解析体脂数据
	public static AppLoginBean fillBodyInfo(int[] bodyData,AppLoginBean appData){

		if(appData == null){
			return null;
		}

		// Updates the bean's existing body-info object in place, so it must be non-null.
		BodyInfoBean tmpBody = appData.mBodyInfo;

		// Weight sits in bytes 4–5 in tenths: 0x02,0xBC gives 700, so 70.0.
		float mweight = (float) ((bodyData[4]*256+bodyData[5])/10.0);

		// 0xFF in byte 6 or 7 blanks all six composition fields, though weight and BMI are still
		// worked out; otherwise the packet needs at least 17 entries.
		if(bodyData[6] == 0xFF || bodyData[7] == 0xFF){

			tmpBody.mFat = "";
			tmpBody.mWater = "";
			tmpBody.mBone = "";
			tmpBody.mMuscle = "";
			tmpBody.mVisceralFat = "";
			tmpBody.mCalorie = "";

		}else {

			tmpBody.mFat = String.valueOf((bodyData[6]*256+bodyData[7])/10.0);
			tmpBody.setmWater(String.valueOf((bodyData[8]*256+bodyData[9])/10.0));
			tmpBody.mBone = String.valueOf((bodyData[10]*256+bodyData[11])/10.0);
			tmpBody.mMuscle = String.valueOf((bodyData[12]*256+bodyData[13])/10.0);
			tmpBody.mVisceralFat = String.valueOf(bodyData[14]);
			tmpBody.mCalorie = String.valueOf(bodyData[15]*256+bodyData[16]);

		}

		int height = Integer.valueOf(appData.getHeigth());

		if(height > 0){
			// BMI is kg*10000/cm² rounded half-up to one place: 70.0 kg at 175 cm gives 22.857, so
			// 22.9; at height zero or below, mBmi keeps its old value.
			BigDecimal b  = new  BigDecimal (mweight*10000.0/(height*height));
			tmpBody.mBmi = ""+b.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
		}


		appData.mBodyInfo  = tmpBody;

		return appData;
    }


}
