/*
 * Holds the user's head image URL, point totals, login-day count, today's and current points, a
 * list of grades and a list of tasks, each reached through plain getters and setters. It extends
 * SerModel. The list getters return the stored lists themselves, so a change made through a getter
 * changes the bean's own list.
 */
package cn.sellazo.mvp.main.mine.gsystem.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

public class GrowthSystemQueryAllBean extends SerModel {

    private String headimgurl;
    
    /**
     * The numeric totals are kept as strings, so callers must parse them, and a value never set
     * stays null rather than 0.
     */
    private String countIntegral;//累计积分
    private String cumulDays;//累计登录天数
    private String todayIntegeral;//今日新增积分
    private String currentIntegeral;//当前积分
    /**
     * Elements have the type SingleLvView.setData takes, so this list can feed the level bar
     * directly.
     */
    private List<GrowthSystemQueryAllIntegeralGrade> integeralGrade;
    private List<GrowthSystemQueryAllTaskArry> taskArry;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCountIntegral() {
        return countIntegral;
    }

    public void setCountIntegral(String countIntegral) {
        this.countIntegral = countIntegral;
    }

    public String getCumulDays() {
        return cumulDays;
    }

    public void setCumulDays(String cumulDays) {
        this.cumulDays = cumulDays;
    }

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

    public List<GrowthSystemQueryAllIntegeralGrade> getIntegeralGrade() {
        return integeralGrade;
    }

    public void setIntegeralGrade(List<GrowthSystemQueryAllIntegeralGrade> integeralGrade) {
        this.integeralGrade = integeralGrade;
    }

    public List<GrowthSystemQueryAllTaskArry> getTaskArry() {
        return taskArry;
    }

    public void setTaskArry(List<GrowthSystemQueryAllTaskArry> taskArry) {
        this.taskArry = taskArry;
    }

}
