/*
 * Both values are fixed by the constructor and there are no setters, so a different version needs
 * a new PackageBean. AppConfig.packageInfo holds the current one.
 */
package cn.sellazo.framework.base.model;

/**
 * 描述：安装包信息。packageName 是版本名（versionName，如 2.6.0）：请求头、关于页和安装包文件名都这样用它
 */
public class PackageBean {
    private String packageName;
    private int packageCode;

    public PackageBean(String packageName, int packageCode) {
        this.packageName = packageName;
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageCode() {
        return packageCode;
    }
}
