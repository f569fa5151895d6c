/*
 * Holds one item within a points order: product number, name, picture, quantity, and its points
 * and money price, all as strings.
 */
package cn.sellazo.mvp.main.mine.order.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 积分订单中的商品
 */
public class IntegralOrderProductBean extends SerModel {

    /**
     * The order list's buy-again button passes this number to open the product detail.
     */
    private String productNo;
    private String productName;
    private String picture;
    private String quantity;
    private String integral;
    /**
     * Shown together with integral, and the money part is omitted when this is null or zero.
     */
    private String normalPrice;

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getPicture() {
        return picture;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIntegral() {
        return integral;
    }

    public String getNormalPrice() {
        return normalPrice;
    }
}
