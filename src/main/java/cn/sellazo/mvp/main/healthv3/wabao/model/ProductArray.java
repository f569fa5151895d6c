/*
 * Wraps a list of ProduceBean under the field name array, the same shape GetRecordArray and
 * WaBaoRecordArray use for their element types.
 */
package cn.sellazo.mvp.main.healthv3.wabao.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.ArrayList;

public class ProductArray extends SerModel {

    private ArrayList<ProduceBean> array;

    public ArrayList<ProduceBean> getArray() {
        return array;
    }

    public void setArray(ArrayList<ProduceBean> array) {
        this.array = array;
    }
}
