/*
 * Holds three string fields, a head image URL, a nickname and a quantity, with getters only; they
 * stay null unless filled outside these methods.
 */
package cn.sellazo.mvp.main.healthv3.wabao.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 挖宝记录中的获奖者信息
 */
public class WaBaoRecordWinningBean extends SerModel {

    private String headimgurl;
    private String nickName;
    private String quantity;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQuantity() {
        return quantity;
    }
}
