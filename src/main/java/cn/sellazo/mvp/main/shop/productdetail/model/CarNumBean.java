/*
 * Carries a single string field, total, which is read through its getter and has no setter.
 */
package cn.sellazo.mvp.main.shop.productdetail.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 购物车商品数量
 */
public class CarNumBean extends SerModel {

    private String total;

    public String getTotal() {
        return total;
    }
}
