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

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }
}
