package cn.sellazo;

public final class Permissions {
  public static final class JPush {
    /**
     * Permission name carries the application id prefix cn.sellazo from BuildConfig.
     */
    public static final String jpushMessage = "cn.sellazo.permission.JPUSH_MESSAGE";
  }
}
