package cn.sellazo.mvp.user.login.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 登录/用户信息结果
 */
public class LoginBean extends SerModel {
}
