/*
 * Reads this app's own version name and code from the package manager. Any failure is logged and
 * replaced by an empty name and code 0, so callers always get a bean.
 */
package cn.sellazo.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.sellazo.framework.base.model.PackageBean;

/**
 * <pre>
 *     desc   : APP工具类
 * </pre>
 */
public class AppUtils {

    /**
     * 获取安装包信息（版本名与版本号），读取失败时为空与 0
     */
    public static PackageBean getPackageInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new PackageBean(info.versionName, info.versionCode);
        } catch (Exception e) {
            LogUtils.log(e.toString());
            return new PackageBean("", 0);
        }
    }
}
