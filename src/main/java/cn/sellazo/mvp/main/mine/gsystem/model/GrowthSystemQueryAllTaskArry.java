package cn.sellazo.mvp.main.mine.gsystem.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 成长体系任务
 */
public class GrowthSystemQueryAllTaskArry extends SerModel {

    private String id;
    private String taskName;
    private String picture;
    private String integral;
    private String topTimes;
    private String success;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTopTimes() {
        return topTimes;
    }

    public void setTopTimes(String topTimes) {
        this.topTimes = topTimes;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
