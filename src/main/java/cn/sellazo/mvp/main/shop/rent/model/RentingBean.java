/*
 * Holds one rental order as strings: order and product numbers, product name, price, default
 * picture, a time, a warehouse number, isAddress, isReceive and cargo. Every field has a getter,
 * but only isAddress also has a setter.
 */
package cn.sellazo.mvp.main.shop.rent.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 租用（试用）订单
 */
public class RentingBean extends SerModel {

    private String orderNo;
    private String productNo;
    private String productName;
    private String productPrice;
    private String defPicture;
    private String dataTime;
    private String warehouseNo;
    private String isAddress;
    private String isReceive;
    private String cargo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getDefPicture() {
        return defPicture;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getWarehouseNo() {
        return warehouseNo;
    }

    public String getIsAddress() {
        return isAddress;
    }

    /**
     * This is the only mutator in the class. Every other field keeps the value it had when the
     * bean was filled.
     */
    public void setIsAddress(String isAddress) {
        this.isAddress = isAddress;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getCargo() {
        return cargo;
    }
}
