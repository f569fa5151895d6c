/*
 * Eager singleton that maps an alias request onto the JPush SDK. Null params, or any type other
 * than TYPE_ALIAS, are ignored, and the caller's sequence is passed through unchanged.
 */
package cn.sellazo.framework.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 描述：极光推送的别名绑定。pushType 为 2 时按 userId 设置别名（enabled 为 false 时删除别名），
 * sequence 用来在回调里区分请求。
 */
public class JPushManager {

    public static final int TYPE_ALIAS = 2;

    private static final JPushManager instance = new JPushManager();

    public static class PushParams {
        public int pushType;
        public String userId;
        public boolean enabled;
    }

    public static JPushManager getInstance() {
        return instance;
    }

    public void send(Context context, int sequence, PushParams params) {
        if (params == null || params.pushType != TYPE_ALIAS) {
            return;
        }
        // A null userId falls into the delete branch even when enabled is true.
        if (params.enabled && params.userId != null) {
            JPushInterface.setAlias(context, sequence, params.userId);
        } else {
            JPushInterface.deleteAlias(context, sequence);
        }
    }
}
