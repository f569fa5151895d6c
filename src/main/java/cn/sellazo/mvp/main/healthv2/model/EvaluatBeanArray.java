/*
 * Holds a list of EvaluatBean records in one field named array; the getter and setter pass the
 * list reference through without copying.
 */
package cn.sellazo.mvp.main.healthv2.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class EvaluatBeanArray extends SerModel {
    private List<EvaluatBean> array;

    public List<EvaluatBean> getArray() {
        return array;
    }

    public void setArray(List<EvaluatBean> array) {
        this.array = array;
    }
}
