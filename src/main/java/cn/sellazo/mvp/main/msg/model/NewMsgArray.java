/*
 * Holds a list of NewMsgBean entries in the field array, read and replaced through a plain getter
 * and setter without copying.
 */
package cn.sellazo.mvp.main.msg.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class NewMsgArray extends SerModel {
    private List<NewMsgBean> array;

    public List<NewMsgBean> getArray() {
        return array;
    }

    public void setArray(List<NewMsgBean> array) {
        this.array = array;
    }
}
