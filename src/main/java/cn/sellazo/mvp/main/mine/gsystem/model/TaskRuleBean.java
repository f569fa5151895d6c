/*
 * Holds one rule row with days, integral, status and todaySuccess as strings. There are no
 * setters, so the values stay as received.
 */
package cn.sellazo.mvp.main.mine.gsystem.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 签到规则：第几天、积分、是否已签
 */
public class TaskRuleBean extends SerModel {

    private String days;
    private String integral;
    private String status;
    private String todaySuccess;

    public String getDays() {
        return days;
    }

    public String getIntegral() {
        return integral;
    }

    public String getStatus() {
        return status;
    }

    public String getTodaySuccess() {
        return todaySuccess;
    }
}
