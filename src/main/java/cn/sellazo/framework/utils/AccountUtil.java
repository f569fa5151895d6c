/*
 * Account exit helpers. logout finishes its local cleanup first: the DAO is closed right after
 * use, then the session field is nulled. Only after that does it hand over to toLogin for
 * navigation.
 */
package cn.sellazo.framework.utils;

import android.content.Context;
import android.content.Intent;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.mvp.user.login.LoginActivity;

/**
 * <pre>
 *     desc   : 账户工具类：退出登录
 * </pre>
 */
public class AccountUtil {

    /**
     * 退出登录：清除本地当前用户和会话，关闭所有页面并打开登录页
     */
    public static void logout(Context context) {
        PersionDao dao = new PersionDao(context);
        dao.clearSelected();
        dao.close();
        AppConfig.UserSession = null;
        toLogin(context);
    }

    /**
     * 关闭所有页面并打开登录页
     */
    public static void toLogin(Context context) {
        AppManager.getInstance().finishAll();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK empties the task
        // so back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
