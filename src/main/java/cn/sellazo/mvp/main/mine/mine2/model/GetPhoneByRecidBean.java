/*
 * Holds a single phone number string, read through one getter.
 */
package cn.sellazo.mvp.main.mine.mine2.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 推荐人手机号
 */
public class GetPhoneByRecidBean extends SerModel {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
