/*
 * Implementers receive the Persioner whose deletion the user requested.
 */
package cn.sellazo.framework.utils.dialog;

import cn.sellazo.framework.base.model.Persioner;

/**
 * 用户列表里点击删除某个成员时的回调
 */
public interface UserSelectListener {

    void onUserDeleteRequested(Persioner persioner);
}
