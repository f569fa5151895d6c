/*
 * One page of record beans from a records reply; the presenter hands its array straight to the
 * adapter, which may keep and extend it.
 */
package cn.sellazo.mvp.main.healthv3.wabao.allrecord.model;

import cn.sellazo.framework.base.model.SerModel;

import cn.sellazo.mvp.main.healthv3.wabao.model.WaBaoRecordBean;

import java.util.ArrayList;

public class RecordArray extends SerModel {
    private ArrayList<WaBaoRecordBean> array;

    public ArrayList<WaBaoRecordBean> getArray() {
        return array;
    }

    public void setArray(ArrayList<WaBaoRecordBean> array) {
        this.array = array;
    }
}
