/*
 * Data holder for one gift line: an id, the product number to give and the quantity to give, each
 * kept as a string with plain getters and setters.
 */
package cn.sellazo.mvp.main.mine.shopintegral.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 赠品
 */

public class GiftBean extends SerModel{
    private String giftId;
    private String giveProductNo;
    /**
     * The quantity is a string, so callers must parse it before doing any arithmetic with it.
     */
    private String giveQuantity;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiveProductNo() {
        return giveProductNo;
    }

    public void setGiveProductNo(String giveProductNo) {
        this.giveProductNo = giveProductNo;
    }

    public String getGiveQuantity() {
        return giveQuantity;
    }

    public void setGiveQuantity(String giveQuantity) {
        this.giveQuantity = giveQuantity;
    }
}
