/*
 * Tracks open activities on one shared stack so any screen can close the top page, every page of
 * one class, all pages but the top, or all of them. addActivity puts a page on top. Each finish
 * path pops or removes an entry before finishing it, so a finished page does not stay on the
 * stack. finishOthers reuses finishAll by lifting the top page out first and pushing it back
 * afterwards.
 */
package cn.sellazo.framework.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 描述：Activity 栈管理。getAppManager 与 getInstance 同为单例；finishActivity()/finishCurrent()/finish()/
 * back()/removeActivity() 都结束当前（栈顶）页面，finishAllActivities()/clearActivities() 同 finishAll()。
 */
public class AppManager {

    /**
     * Set by getInstance on first use; getAppManager hands back this same object.
     */
    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static AppManager getAppManager() {
        return getInstance();
    }

    /**
     * Removing first keeps each page on the stack at most once: with [A, B], adding A again gives
     * [B, A].
     */
    public void addActivity(Activity activity) {
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /** 结束栈顶的页面 */
    public void finishCurrentActivity() {
        // Finished or destroyed pages leave the stack first, so the top is the page on screen.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // One live page is finished per call. If every entry is already finishing, the loop
            // empties the stack and finishes nothing.
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    public void finishActivity() {
        finishCurrentActivity();
    }

    public void finishCurrent() {
        finishCurrentActivity();
    }

    public void finish() {
        finishCurrentActivity();
    }

    public void back() {
        finishCurrentActivity();
    }

    public void removeActivity() {
        finishCurrentActivity();
    }

    /** 结束指定类的所有页面 */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removing from activityStack inside the loop cannot throw
        // ConcurrentModificationException. The equals test on getClass matches the exact class
        // only, not subclasses.
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** 只留下栈顶页面 */
    public void finishOthers() {
        if (activityStack.isEmpty()) {
            return;
        }
        // With [A, B, C], C is lifted out, finishAll finishes B and then A, and C is pushed back
        // as the only entry.
        Activity top = activityStack.pop();
        finishAll();
        activityStack.add(top);
    }

    public void finishAll() {
        // Pops the newest page first, so pages finish from the top down. Pages already finishing
        // are dropped without a second finish call.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        finishAll();
    }

    public void clearActivities() {
        finishAll();
    }

    /** 退出应用 */
    public void exitApp() {
        finishAll();
    }

    public void exitApp(Context context) {
        exitApp();
    }

    /** 对话框由 ShopDialogs 在点击后自行关闭，这里无需再做 */
    public void dismissDialog() {
    }
}
