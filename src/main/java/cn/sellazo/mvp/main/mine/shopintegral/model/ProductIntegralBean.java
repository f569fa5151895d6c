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

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProductIntegral() {
        return productIntegral;
    }

    public void setProductIntegral(String productIntegral) {
        this.productIntegral = productIntegral;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductInformation() {
        return productInformation;
    }

    public void setProductInformation(String productInformation) {
        this.productInformation = productInformation;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRestrictionNum() {
        return restrictionNum;
    }

    public void setRestrictionNum(String restrictionNum) {
        this.restrictionNum = restrictionNum;
    }

    public String getRestrictionTimes() {
        return restrictionTimes;
    }

    public void setRestrictionTimes(String restrictionTimes) {
        this.restrictionTimes = restrictionTimes;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIsWarehouseSend() {
        return isWarehouseSend;
    }

    public void setIsWarehouseSend(String isWarehouseSend) {
        this.isWarehouseSend = isWarehouseSend;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
