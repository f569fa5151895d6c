/*
 * Wraps one page of orders in a single field, which the list presenter reads through getArray.
 */
package cn.sellazo.mvp.main.shop.order.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 商城订单列表array
 */
public class OrderArray extends SerModel {

    private List<OrderBean> array;

    public List<OrderBean> getArray() {
        return array;
    }
}
