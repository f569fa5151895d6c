package cn.sellazo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.sellazo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sellazo";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "2.6.0";
}
