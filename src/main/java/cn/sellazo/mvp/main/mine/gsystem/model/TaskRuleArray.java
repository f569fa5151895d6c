/*
 * Wraps a list of TaskRuleBean in the field array; getArray returns the stored list itself, or
 * null if it was never set.
 */
package cn.sellazo.mvp.main.mine.gsystem.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class TaskRuleArray extends SerModel {
    private List<TaskRuleBean> array;

    public List<TaskRuleBean> getArray() {
        return array;
    }

    public void setArray(List<TaskRuleBean> array) {
        this.array = array;
    }
}
