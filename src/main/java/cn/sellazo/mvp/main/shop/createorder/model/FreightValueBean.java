/*
 * Holds a freight amount string; getFreight parses it as a double and formats it through
 * NumberUtils on every read.
 */
package cn.sellazo.mvp.main.shop.createorder.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.framework.utils.NumberUtils;

public class FreightValueBean extends SerModel {
	private String freight;

	public String getFreight() {
		return NumberUtils.formatDecimal(Double.parseDouble(freight));
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}
}
