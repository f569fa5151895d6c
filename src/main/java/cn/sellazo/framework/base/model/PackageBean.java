package cn.sellazo.framework.base.model;

/**
 * 描述：安装包信息（包名与版本号）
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
