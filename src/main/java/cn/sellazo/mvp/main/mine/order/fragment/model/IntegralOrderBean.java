/*
 * Holds one points-shop order: its number and type, status codes, times, consignee details, points
 * and payable amount, and its item list. Only status has a setter, so it is the one field code can
 * change after the bean is built.
 */
package cn.sellazo.mvp.main.mine.order.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 积分订单
 */
public class IntegralOrderBean extends SerModel {

    private String orderNo;
    private String orderType;
    /**
     * The order adapter reads "1" as unpaid, "2" as payment confirming, "3" as awaiting receipt,
     * "10" as done and "0" as cancelled.
     */
    private String status;
    /**
     * When status is "3", a value of "4" makes the order adapter show the confirm-receipt button.
     */
    private String operateStatus;
    private String createTime;
    private String operationTime;
    private String clientDescription;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String integral;
    /**
     * Paired with integral by the adapter's priceText, which drops the money part when this is
     * null or zero.
     */
    private String payableAmount;
    private String paymentTypeId;
    /**
     * The adapter shows only the first element.
     */
    private List<IntegralOrderProductBean> itemJson;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOperateStatus() {
        return operateStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getClientDescription() {
        return clientDescription;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public List<IntegralOrderProductBean> getItemJson() {
        return itemJson;
    }
}
