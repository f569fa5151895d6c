/*
 * Pairs a string id with a logisticsName for display. Both fields can only be read through their
 * getters.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 物流公司
 */
public class LogBean extends SerModel {

    private String id;
    private String logisticsName;

    public String getId() {
        return id;
    }

    public String getLogisticsName() {
        return logisticsName;
    }
}
