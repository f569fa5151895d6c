/*
 * Holds a list of WaBaoRecordBean in array; getArray returns the stored list itself, or null if
 * none was set.
 */
package cn.sellazo.mvp.main.healthv3.wabao.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.ArrayList;

public class WaBaoRecordArray extends SerModel {
    private ArrayList<WaBaoRecordBean> array;

    public ArrayList<WaBaoRecordBean> getArray() {
        return array;
    }

    public void setArray(ArrayList<WaBaoRecordBean> array) {
        this.array = array;
    }
}
