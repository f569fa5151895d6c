/*
 * Holds a list of RecommendBean entries in the field array, with a plain getter and setter.
 */
package cn.sellazo.mvp.main.shop.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class RecommendArray extends SerModel{
    private List<RecommendBean> array;

    public List<RecommendBean> getArray() {
        return array;
    }

    public void setArray(List<RecommendBean> array) {
        this.array = array;
    }
}
