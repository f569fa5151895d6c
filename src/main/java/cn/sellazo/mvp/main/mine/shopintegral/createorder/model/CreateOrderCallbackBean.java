/*
 * Holds the order-creation reply: order number, the amount still to pay as text, and a points
 * value. The presenter reads the first two to decide whether payment is needed.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.model;

import cn.sellazo.framework.base.model.SerModel;

public class CreateOrderCallbackBean extends SerModel{

    private String orderNo;
    private String payableAmount;
    private String integral;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
