/*
 * Wraps a cart's product list in one field that has a getter and no setter, so the list is filled
 * from outside the class.
 */
package cn.sellazo.mvp.main.shop.car.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.List;

/**
 * 购物车商品列表array
 */
public class CarData extends SerModel {

    private List<ProductShopBean> array;

    public List<ProductShopBean> getArray() {
        return array;
    }
}
