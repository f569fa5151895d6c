/*
 * Carries the todayIntegeral and currentIntegeral values as strings through plain getters and
 * setters.
 */
package cn.sellazo.mvp.main.mine.shopintegral.model;

import cn.sellazo.framework.base.model.SerModel;

public class IntegeralAndSuccBean extends SerModel{
    /**
     * Neither value is parsed or checked here, so callers must convert them before comparing or
     * adding.
     */
    private String todayIntegeral;
    private String currentIntegeral;

    public String getTodayIntegeral() {
        return todayIntegeral;
    }

    public void setTodayIntegeral(String todayIntegeral) {
        this.todayIntegeral = todayIntegeral;
    }

    public String getCurrentIntegeral() {
        return currentIntegeral;
    }

    public void setCurrentIntegeral(String currentIntegeral) {
        this.currentIntegeral = currentIntegeral;
    }
}
