/*
 * Holds the array of RecordBean items carried in a response's data; the presenter casts getData()
 * to this type and reads getArray.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.ArrayList;

public class GetRecordArray extends SerModel {

    private ArrayList<RecordBean> array;

    public ArrayList<RecordBean> getArray() {
        return array;
    }

    public void setArray(ArrayList<RecordBean> array) {
        this.array = array;
    }
}
