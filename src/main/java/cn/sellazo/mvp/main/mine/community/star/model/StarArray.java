/*
 * Holds the list of StarBean entries that StarPresenter reads from the data of a successful list
 * reply.
 */
package cn.sellazo.mvp.main.mine.community.star.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class StarArray extends SerModel {
   // "array": []

    private List<StarBean> array;

    public List<StarBean> getArray() {
        return array;
    }

    public void setArray(List<StarBean> array) {
        this.array = array;
    }
}
