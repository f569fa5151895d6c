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
     * 获取安装包信息（包名与版本号），读取失败时版本号为 0
     */
    public static PackageBean getPackageInfo(Context context) {
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
        return new PackageBean(context.getPackageName(), versionCode);
    }
}
