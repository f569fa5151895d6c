package cn.sellazo.mvp.main.msg.msgdetils.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * Holds a list of transaction message details; getArray returns null until setArray has been
 * called.
 */
public class TransMsgDetilsArray extends SerModel{
	private List<TransMsgDetilsBean> array;

	/**
	 * @param array the array to set
	 */
	public void setArray(List<TransMsgDetilsBean> array) {
		this.array = array;
	}

	/**
	 * @return the array
	 */
	public List<TransMsgDetilsBean> getArray() {
		return array;
	}
}
