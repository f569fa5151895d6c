/*
 * Wraps the product list; the presenter reads the cached entry back as this type and passes it to
 * the product view.
 */
package cn.sellazo.mvp.main.shop.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class QueryProductListData extends SerModel {
	private List<ProductShopBean> array;

	public List<ProductShopBean> getArray() {
		return array;
	}

	public void setArray(List<ProductShopBean> array) {
		this.array = array;
	}
}
