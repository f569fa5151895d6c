/*
 * Holds a list of VoucherBean and a total given as a string. Both fields are only read, since
 * there are no setters.
 */
package cn.sellazo.mvp.main.shop.voucher.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 优惠券列表array
 */
public class VoucherArray extends SerModel {

    private String total;
    private List<VoucherBean> array;

    public String getTotal() {
        return total;
    }

    public List<VoucherBean> getArray() {
        return array;
    }
}
