/*
 * Describes one task with id, name, picture, integral, topTimes and success. All are strings with
 * getters only, so callers must parse the counts before doing any arithmetic.
 */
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

    public String getTaskName() {
        return taskName;
    }

    public String getPicture() {
        return picture;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTopTimes() {
        return topTimes;
    }

    public String getSuccess() {
        return success;
    }
}
