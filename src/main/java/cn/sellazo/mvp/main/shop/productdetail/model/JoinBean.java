/*
 * Pairs a product number with a quantity, both kept as strings. It is one item of the list that
 * JoinBeanJson carries, and its fields have setters only.
 */
package cn.sellazo.mvp.main.shop.productdetail.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 加入购物车的商品
 */
public class JoinBean extends SerModel {

    private String productNo;
    private String quantity;

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
