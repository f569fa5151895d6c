/*
 * Wraps a list of points orders under an array field; the list is null if nothing filled it.
 */
package cn.sellazo.mvp.main.mine.order.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 积分订单列表array
 */
public class IntegralOrderArray extends SerModel {

    private List<IntegralOrderBean> array;

    public List<IntegralOrderBean> getArray() {
        return array;
    }
}
