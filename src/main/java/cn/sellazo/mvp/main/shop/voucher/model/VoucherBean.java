/*
 * One voucher, kept as strings: type, name, amount, threshold, end date and status, plus the list
 * of products it applies to. All fields can only be read here. MineVoucherAdapter reads the name,
 * amount, fullAmount, endTime and status fields, and compares status against the strings 1, 2 and
 * 3.
 */
package cn.sellazo.mvp.main.shop.voucher.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.List;

/**
 * 优惠券，products 为可用商品
 */
public class VoucherBean extends SerModel {

    private String type;
    private List<ProductShopBean> products;
    /** 名称、面额、满多少可用、有效期至、状态(1:待使用 2:已使用 3:已过期) **/
    private String couponName;
    private String amount;
    private String fullAmount;
    private String endTime;
    private String status;

    public String getCouponName() {
        return couponName;
    }

    public String getAmount() {
        return amount;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public List<ProductShopBean> getProducts() {
        return products;
    }
}
