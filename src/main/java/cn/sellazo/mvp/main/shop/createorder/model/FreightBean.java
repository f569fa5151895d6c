/*
 * Carries a freight template id and a weight as strings, with plain accessors and no formatting or
 * validation.
 */
package cn.sellazo.mvp.main.shop.createorder.model;

import cn.sellazo.framework.base.model.SerModel;

public class FreightBean extends SerModel {
	private String freightTemplateId;
	private String weight;

	public String getFreightTemplateId() {
		return freightTemplateId;
	}

	public void setFreightTemplateId(String freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
