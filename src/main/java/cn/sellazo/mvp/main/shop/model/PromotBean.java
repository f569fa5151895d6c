/*
 * Read-only model of one promotion on a product, carrying its type and detail text along with
 * gift, quantity-range, weight and reduction data. Every field is a String exposed only through a
 * getter. Quantities, weight and amounts therefore reach callers unparsed, and each caller must
 * convert them and handle text that is not a number.
 */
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
    /**
     * The minimum and maximum arrive as separate Strings, and nothing in this class relates one to
     * the other.
     */
    private String minQuantity;
    private String maxQuantity;
    private String productWeight;
    private String reduceAmount;

    public String getId() {
        return id;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getFreightTemplateId() {
        return freightTemplateId;
    }

    public String getGiveProductNo() {
        return giveProductNo;
    }

    public String getGiveProductName() {
        return giveProductName;
    }

    public String getGiveQuantity() {
        return giveQuantity;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }
}
