/*
 * Holds update info: a version string, a download URL, a force flag and a message. The force flag
 * is kept as a string, not as a boolean or number.
 */
package cn.sellazo.mvp.main.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 版本更新信息，isForce 0 非强制 1 强制
 */
public class VersionBean extends SerModel {

    private String version;
    private String url;
    private String isForce;
    private String message;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getMessage() {
        return message;
    }
}
