/*
 * Process-wide state kept in public static fields that any class reads and writes directly. Apart
 * from source and userChannel, every field starts at the Java default of null, 0 or false until
 * some other code sets it.
 */
package cn.sellazo.framework.base.config;

import android.content.Context;

import cn.sellazo.framework.base.model.PackageBean;
import cn.sellazo.framework.base.model.Persioner;

/**
 * 描述：全局配置与会话（静态字段）
 */
public class AppConfig {

    /** 当前登录的用户（主用户或被选中的家庭成员），未登录为 null */
    public static Persioner UserSession;

    public static Context appContext;

    public static PackageBean packageInfo;

    public static int screenWidth;

    public static int screenHeight;

    /** 请求头 source：客户端来源 */
    public static String source = "android";

    /** 调试模式（关于页面里开启），开启后收集蓝牙日志 */
    public static boolean isDebugModel;

    /** 健康页请求过打开蓝牙，回到主页时据此处理 */
    public static boolean bluetoothRequested;

    /** 减脂第几天 */
    public static int userDays;

    /** 新手引导标签的后缀 */
    public static String userChannel = "";

    /** 后台下载安装包的状态，null 表示没有正在进行的下载 */
    public static Object downloadState;

    public static String loginInfo;
}
