package cn.sellazo.mvp.main.shop.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 商品促销信息
 */
public class PromotBean extends SerModel {

    private String id;
    private String promotionType;
    private String promotionDetail;
    private String freightTemplateId;
    private String giveProductNo;
    private String giveProductName;
    private String giveQuantity;
    private String minQuantity;
    private String maxQuantity;
    private String productWeight;
    private String reduceAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public String getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(String freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public String getGiveProductNo() {
        return giveProductNo;
    }

    public void setGiveProductNo(String giveProductNo) {
        this.giveProductNo = giveProductNo;
    }

    public String getGiveProductName() {
        return giveProductName;
    }

    public void setGiveProductName(String giveProductName) {
        this.giveProductName = giveProductName;
    }

    public String getGiveQuantity() {
        return giveQuantity;
    }

    public void setGiveQuantity(String giveQuantity) {
        this.giveQuantity = giveQuantity;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(String reduceAmount) {
        this.reduceAmount = reduceAmount;
    }
}
