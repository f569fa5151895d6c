package cn.sellazo.mvp.main.mine.order.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 积分订单中的商品
 */
public class IntegralOrderProductBean extends SerModel {

    private String productNo;
    private String productName;
    private String picture;
    private String quantity;
    private String integral;
    private String normalPrice;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }
}
