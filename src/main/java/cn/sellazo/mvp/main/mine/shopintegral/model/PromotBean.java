/*
 * Collects one order line to be submitted: product number, quantity, unit price, points, and a
 * gift given both by id and as an object. Only setters are declared, and numeric values are passed
 * in as strings.
 */
package cn.sellazo.mvp.main.mine.shopintegral.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 下单商品行（提交订单时转成 JSON）
 */
public class PromotBean extends SerModel {

    private String productNo;
    private String quantity;
    private String unitPrice;
    private String integral;
    /**
     * giftId and gift are set separately, and nothing in this class keeps the two consistent.
     */
    private String giftId;
    private GiftBean gift;

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }
}
