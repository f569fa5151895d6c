/*
 * Unit checks for BodyDataParser on packets built with its own hexToBytes. They cover weight
 * scaling by the decimals count, a too-short input, and a full body packet read into the user's
 * BodyInfoBean.
 */
package cn.sellazo.framework.utils;

import cn.sellazo.framework.base.model.BodyInfoBean;
import cn.sellazo.framework.utils.device.BodyDataParser;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BodyDataParserTest {

    @Test
    public void readsTheWeightWithTheDecimalsTheFirstNibbleGives() {
        // 0x02: two decimals; 0x00001A2C = 6700 → 67.00 kg
        assertEquals(67.0f, BodyDataParser.parseWeight(BodyDataParser.hexToBytes("020000" + "1A2C")), 0.001f);
        // A two-byte array is too short for a weight reading; parseWeight returns 0 instead of
        // throwing.
        assertEquals(0f, BodyDataParser.parseWeight(new byte[]{1, 2}), 0f);
    }

    @Test
    public void readsABodyPacketAndWorksOutTheBmi() {
        AppLoginBean user = new AppLoginBean();
        user.setHeigth("170");
        user.mBodyInfo = new BodyInfoBean();
        // weight 650 → 65.0 kg, fat 0x00DC → 22.0 %, water 0x0226 → 55.0 %, visceral fat 8
        byte[] packet = BodyDataParser.hexToBytes("00000000028A00DC0226001E01F408" + "0640");

        BodyDataParser.parseBodyData(packet, user);

        assertEquals("22.0", user.mBodyInfo.mFat);
        assertEquals("55.0", user.mBodyInfo.getmWater());
        assertEquals("8", user.mBodyInfo.mVisceralFat);
        // The BMI comes from the height of 170 set above: 65.0 / (1.70 × 1.70) = 22.49, shown as
        // "22.5".
        assertEquals("22.5", user.mBodyInfo.mBmi);
    }
}
