package cn.sellazo.mvp.user.login.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 验证码结果
 */
public class getCodeData extends SerModel {
}
