/*
 * Holds one integer connection type code with a getter and setter; it is 0 until set.
 */
package cn.sellazo.mvp.main.healthv2.measure.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 秤连接状态事件（RxBus），type 为连接类型码
 */
public class ConnectTypeBean extends SerModel {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
