/*
 * Carries one string, depositStatus, which can only be read. Callers decide what each of its
 * values means.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.progress.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 押金退款进度
 */
public class ProgressBean extends SerModel {

    private String depositStatus;

    public String getDepositStatus() {
        return depositStatus;
    }
}
