/*
 * Holds only a promotion's type and detail text as Strings, readable through getters.
 */
package cn.sellazo.mvp.main.shop.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 商品促销标题
 */
public class PromotTitleBean extends SerModel {

    private String promotionType;
    private String promotionDetail;

    public String getPromotionType() {
        return promotionType;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }
}
