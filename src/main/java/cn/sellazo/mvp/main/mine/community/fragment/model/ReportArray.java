/*
 * Holds a list of ReportBean entries in the field array, read and replaced through a plain getter
 * and setter.
 */
package cn.sellazo.mvp.main.mine.community.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

@SuppressWarnings("serial")
public class ReportArray extends SerModel {
	
	private List<ReportBean> array;

	public List<ReportBean> getArray() {
		return array;
	}

	public void setArray(List<ReportBean> array) {
		this.array = array;
	}

}
