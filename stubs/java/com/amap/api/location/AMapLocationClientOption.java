/* Stand-in for AMap location's AMapLocationClientOption: the real setLocationMode plus the obfuscated i(boolean),
   c(boolean), a(long) and b(boolean) the app calls (absent from the served jar). The switches' real meanings are
   not known; they are only stored. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean flagI;
    private boolean flagC;
    private boolean flagB;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption i(boolean value) {
        flagI = value;
        return this;
    }

    public AMapLocationClientOption c(boolean value) {
        flagC = value;
        return this;
    }

    /** Location interval in ms. */
    public AMapLocationClientOption a(long intervalMs) {
        interval = intervalMs;
        return this;
    }

    public AMapLocationClientOption b(boolean value) {
        flagB = value;
        return this;
    }
}
