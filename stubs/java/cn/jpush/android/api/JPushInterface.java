/* Stand-in for the JPush SDK (not served by any registry): only the members this app calls. No push server is
   contacted; it keeps the started/stopped state and the alias the app sets. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debug;
    private static boolean stopped = true;
    private static String alias;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        stopped = false;
        if (debug) Log.d("JPush", "init " + context.getPackageName());
    }

    /** True until init or resumePush has run. */
    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
        if (debug) Log.d("JPush", "resume");
    }

    /** Binds the device to an alias; sequence tells requests apart in the (absent) push callbacks. */
    public static void setAlias(Context context, int sequence, String value) {
        alias = value;
        if (debug) Log.d("JPush", "setAlias #" + sequence + " " + value);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        if (debug) Log.d("JPush", "deleteAlias #" + sequence);
    }
}
