package cn.sellazo.mvp.user.login.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 微信用户信息
 */
public class WxInfoJson extends SerModel {
}
