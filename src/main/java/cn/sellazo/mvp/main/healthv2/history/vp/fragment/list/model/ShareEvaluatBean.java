/*
 * Holds two EvaluatBean records, first and last, with two strings for a weight difference and a
 * number of days, extending SerModel. It only stores and returns them through plain getters and
 * setters.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

public class ShareEvaluatBean extends SerModel {

    /**
     * Kept as a String, so any number formatting is done by whoever calls the setter.
     */
    private String subtractWeight;
    private EvaluatBean first;
    private EvaluatBean last;
    private String useDays;

    public String getSubtractWeight() {
        return subtractWeight;
    }

    public void setSubtractWeight(String subtractWeight) {
        this.subtractWeight = subtractWeight;
    }

    public String getUseDays() {
        return useDays;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    public EvaluatBean getFirst() {
        return first;
    }

    public void setFirst(EvaluatBean first) {
        this.first = first;
    }

    public EvaluatBean getLast() {
        return last;
    }

    public void setLast(EvaluatBean last) {
        this.last = last;
    }
}
