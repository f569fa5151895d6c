/*
 * Holds a count of message updates and the time of the latest message, both kept as strings.
 */
package cn.sellazo.mvp.main.mine.mine2.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 消息动态数与最近消息时间
 */
public class DynamicBean extends SerModel {

    private String dynamicTimes;
    private String lastMsgTime;

    public String getDynamicTimes() {
        return dynamicTimes;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }
}
