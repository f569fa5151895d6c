/*
 * Holds one points-shop product: identity, titles, picture, points and money price, descriptive
 * text, purchase restrictions, grade, class, a shipping flag and a stock code, all kept as
 * strings. quantity is the only int field and the only one with a setter, so it is the one value
 * code changes on the bean, and it starts at 0.
 */
package cn.sellazo.mvp.main.mine.shopintegral.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 积分商城商品，quantity 为购买数量
 */
public class ProductIntegralBean extends SerModel {

    private String productNo;
    private String productName;
    private String viceTitle;
    private String picture;
    private String productIntegral;
    private String productPrice;
    private String productInformation;
    private String note;
    /**
     * Restriction count and times are kept as text, so any numeric use has to parse them first.
     */
    private String restrictionNum;
    private String restrictionTimes;
    private String grade;
    private String classId;
    private String isWarehouseSend;
    private String stockCode;
    private int quantity;

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public String getPicture() {
        return picture;
    }

    public String getProductIntegral() {
        return productIntegral;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductInformation() {
        return productInformation;
    }

    public String getNote() {
        return note;
    }

    public String getRestrictionNum() {
        return restrictionNum;
    }

    public String getRestrictionTimes() {
        return restrictionTimes;
    }

    public String getGrade() {
        return grade;
    }

    public String getClassId() {
        return classId;
    }

    public String getIsWarehouseSend() {
        return isWarehouseSend;
    }

    public String getStockCode() {
        return stockCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
