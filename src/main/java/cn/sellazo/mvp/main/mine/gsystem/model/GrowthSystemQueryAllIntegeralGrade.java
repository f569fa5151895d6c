/*
 * Pairs a grade name with its integral value. Both are strings, readable only through getters.
 */
package cn.sellazo.mvp.main.mine.gsystem.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 成长体系等级：等级名称与所需积分
 */
public class GrowthSystemQueryAllIntegeralGrade extends SerModel {

    private String gradeName;
    private String integral;

    public String getGradeName() {
        return gradeName;
    }

    public String getIntegral() {
        return integral;
    }
}
