/*
 * Model extending SerModel that wraps one list of GreatPersonBean items behind a getter and
 * setter; the list is null until set.
 */
package cn.sellazo.mvp.main.mine.community.comment.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class GreatPersonArray extends SerModel {

    private List<GreatPersonBean> array;

    public List<GreatPersonBean> getArray() {
        return array;
    }

    public void setArray(List<GreatPersonBean> array) {
        this.array = array;
    }
}
