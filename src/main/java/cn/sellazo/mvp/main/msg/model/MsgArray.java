/*
 * Wraps a list of messages under an array field; the list is null if nothing filled it.
 */
package cn.sellazo.mvp.main.msg.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

/**
 * 消息列表array
 */
public class MsgArray extends SerModel {

    private List<MsgBean> array;

    public List<MsgBean> getArray() {
        return array;
    }
}
