/*
 * Holds one logistics message: content text, a logistics number, an image URL, the send time, a
 * status and an operation number, all kept as strings and read through getters.
 */
package cn.sellazo.mvp.main.msg.msgdetils.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 物流消息
 */
public class TransMsgDetilsBean extends SerModel {

    private String sendcontent;
    private String logisticsNo;
    private String imgUrl;
    private String sendTime;
    private String status;
    private String operationNo;

    public String getSendcontent() {
        return sendcontent;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStatus() {
        return status;
    }

    public String getOperationNo() {
        return operationNo;
    }
}
