/*
 * Holds an order number and a payable amount. The amount is kept as the raw string and formatted
 * on each read.
 */
package cn.sellazo.mvp.main.shop.createorder.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.NumberUtils;

public class CreateOrderBean extends SerModel {
	private String payableAmount;
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPayableAmount() {
		// Double.parseDouble throws on a null or non-numeric amount.
		return NumberUtils.formatDecimal(Double.parseDouble(payableAmount));
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
	}
}
