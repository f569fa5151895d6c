/*
 * Holds the courier company list carried in the data of the list reply. The presenter takes it
 * through getArray.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.ArrayList;

public class LogArray extends SerModel {
    private ArrayList<LogBean> array;

    public ArrayList<LogBean> getArray() {
        return array;
    }

    public void setArray(ArrayList<LogBean> array) {
        this.array = array;
    }
}
