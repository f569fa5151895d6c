/* Stand-in for Umeng analytics' MobclickAgent: the real names this app calls plus the obfuscated b(boolean),
   e(boolean) and c(Context) that the served jar lacks. Nothing is sent anywhere; it counts page and session events
   in memory and logs them. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    private static final String TAG = "MobclickAgent";
    private static final Map<String, Integer> COUNTS = new HashMap<>();
    private static EScenarioType scenario;
    private static boolean flagB;
    private static boolean flagE;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenario = type;
        Log.d(TAG, "scenario " + type);
    }

    public static void onPageStart(String page) { count("pageStart:" + page); }
    public static void onPageEnd(String page) { count("pageEnd:" + page); }
    public static void onResume(Context context) { count("resume:" + context.getClass().getSimpleName()); }
    public static void onPause(Context context) { count("pause:" + context.getClass().getSimpleName()); }
    public static void onEvent(Context context, String eventId, String label) { count("event:" + eventId + ":" + label); }

    /** Obfuscated switches set by the Application (their real meaning is not known); only stored. */
    public static void b(boolean enable) { flagB = enable; }
    public static void e(boolean enable) { flagE = enable; }

    /** Obfuscated call made when the main screen is destroyed (process about to end): logs the counts. */
    public static void c(Context context) {
        synchronized (COUNTS) {
            Log.d(TAG, "session end " + scenario + " b=" + flagB + " e=" + flagE + " " + COUNTS);
        }
    }

    private static void count(String key) {
        synchronized (COUNTS) {
            Integer n = COUNTS.get(key);
            COUNTS.put(key, n == null ? 1 : n + 1);
        }
        Log.d(TAG, key);
    }
}
