/*
 * Single eager instance, so every caller shares one status value, which starts at -1 in each new
 * process.
 */
package cn.sellazo.framework.base.status;

/**
 * 描述：应用状态。-1 表示应用被强杀（进程重建），2 表示正常启动（只有 SplashActivity 设置）
 */
public class AppStatus {

    private static final AppStatus instance = new AppStatus();

    private int status = -1;

    public static AppStatus getInstance() {
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
