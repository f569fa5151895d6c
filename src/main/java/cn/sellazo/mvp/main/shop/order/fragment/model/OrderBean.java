/*
 * One mall order as received from the server: its number, status, payable amount and product
 * items. Only status has a setter, so the list can mark a cancel or a receipt locally without
 * reloading.
 */
package cn.sellazo.mvp.main.shop.order.fragment.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.List;

/**
 * 商城订单（支付成功后也作为刷新事件发到 RxBus）
 */
public class OrderBean extends SerModel {

    private String orderNo;
    /** 1:待付款 2:付款确认中 3:待收货 10:已完成 0:已取消 **/
    private String status;
    private String createTime;
    private String payableAmount;
    private List<ProductShopBean> itemJson;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public List<ProductShopBean> getItemJson() {
        return itemJson;
    }
}
