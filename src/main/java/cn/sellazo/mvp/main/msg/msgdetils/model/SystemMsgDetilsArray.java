/*
 * Serializable model wrapper that holds a list of system message detail beans in its single array
 * field.
 */
package cn.sellazo.mvp.main.msg.msgdetils.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class SystemMsgDetilsArray extends SerModel{
	List<SystemMsgDetilsBean> array;

	public void setArray(List<SystemMsgDetilsBean> array) {
		this.array = array;
	}

	public List<SystemMsgDetilsBean> getArray() {
		return array;
	}

}
