/*
 * Holds the integral string. PublishPresenter puts it into its points toast.
 */
package cn.sellazo.mvp.main.mine.gsystem.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 操作获得的积分
 */
public class GetIntegralBean extends SerModel {

    private String integral;

    public String getIntegral() {
        return integral;
    }
}
