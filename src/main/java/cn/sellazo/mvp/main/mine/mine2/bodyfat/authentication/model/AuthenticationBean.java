/*
 * Holds two strings, userType and isAttest, readable through getters only, with no setters.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 实名认证结果
 */
public class AuthenticationBean extends SerModel {

    private String userType;
    private String isAttest;

    public String getUserType() {
        return userType;
    }

    public String getIsAttest() {
        return isAttest;
    }
}
