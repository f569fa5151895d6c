/*
 * Wraps a list of NofifyBean messages in a SerModel; the list is held by reference and is null
 * until set.
 */
package cn.sellazo.mvp.main.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 消息列表array
 */

public class NofifyArray extends SerModel{
    private List<NofifyBean> array;
    public List<NofifyBean> getArray() {
        return array;
    }

    public void setArray(List<NofifyBean> array) {
        this.array = array;
    }
}
