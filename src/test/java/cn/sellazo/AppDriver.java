package cn.sellazo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import cn.sellazo.mvp.app.ads.AdverticementActivity;
import cn.sellazo.mvp.app.guide.GuideActivity;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.LoginActivity;
import cn.sellazo.server.StubServer;
import cn.sellazo.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: runs the app the way Android does in Robolectric. It starts the launcher activity,
 * lets the clock run in small steps (the app's timers, the replies of the backend stand-in on their
 * own threads, and frames drawn as a display would, which drives view animations), and brings up
 * each activity the app starts.
 */
public class AppDriver {

    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents the app started for other apps (installer, browser, home screen...). */
    public final List<Intent> outside = new ArrayList<>();
    private Activity current;
    private final List<org.robolectric.android.controller.ActivityController<? extends Activity>> shown = new ArrayList<>();

    public AppDriver() {
        // a phone with its storage mounted (Robolectric's default is none)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache; each test has its own storage folders
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public AppDriver grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        return this;
    }

    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(launcher);
    }

    private Activity show(Intent intent) {
        return show(intent, false);
    }

    private Activity show(Intent intent, boolean replyFirst) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            if (replyFirst) {
                c.create();
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                    pause();
                }
                c.start().postCreate(null).resume().visible().topActivityResumed(true);
            } else {
                c.setup();
            }
            shown.add(c);
            current = c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return current;
    }

    /**
     * Signs in through the app from its launcher with an account that already has a profile (and the
     * given family members): guide if shown, SMS login; ends on the main screen.
     */
    public MainActivity signIn(StubServer server, String phone, String... children) {
        Store store = server.store();
        synchronized (store) {
            Store.Account account = store.createAccount(phone);
            profile(store.persons.get(account.mainId), "小纤");
            for (String child : children) {
                profile(store.newPerson(account), child);
            }
        }
        grantPermissions().launch();
        until(AdverticementActivity.class, 6000);
        run(6000);
        if (current instanceof GuideActivity) {
            ViewPager pager = view(R.id.ac_guide_vp);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            run(200);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).hasOnClickListeners()) {
                    pager.getChildAt(i).performClick();
                }
            }
        }
        until(LoginActivity.class, 3000);
        type(R.id.etPhone, phone).click(R.id.tvGetCode);
        await(() -> server.smsCode(phone) != null, 5000);
        type(R.id.etCheckCode, server.smsCode(phone)).click(R.id.tvLogin);
        return until(MainActivity.class, 5000);
    }

    private static void profile(Store.Person p, String name) {
        p.nickName = name;
        p.sex = "2";
        p.birthday = "1990-05-20";
        p.heigth = "165";
    }

    public Activity screen() {
        return current;
    }

    /** Lets ms of app time pass; follows each activity the app starts. */
    public AppDriver run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            step(50);
        }
        return this;
    }

    /** A step of ms of app time (0: only what is due now, e.g. a reply that has come); follows each activity the app starts. */
    private void step(long ms) {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        draw();
        if (current.isFinishing()) {   // back to the activity below, as Android does
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (!shown.get(i).get().isFinishing() && shown.get(i).get() != current) {
                    current = shown.get(i).resume().get();
                    break;
                }
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                show(next);
            } else {
                outside.add(next);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Real time for the backend's replies and the app's own threads. */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Brings up the screen the app started as a phone does on a network faster than its first frame: the screen is
     * made, then waits (real time, the app's clock held) until the reply to what it asked the server is on the main
     * thread, which it then meets before its first frame is drawn.
     */
    public Activity replyBeforeFirstFrame() {
        show(shadowOf(app).getNextStartedActivity(), true);
        return run(100).current;
    }

    /**
     * Runs until the app shows an activity of the class, at most ms of app time, then on for what is left of ms in
     * real time (a busy machine's replies come late; the app's clock then stands still).
     */
    public <T extends Activity> T until(Class<T> cls, long ms) {
        long start = System.nanoTime();
        for (long t = 0; (t < ms || realMs(start) < ms) && !cls.isInstance(current); t += 100) {
            pause();
            if (t < ms) {
                run(100);
            } else {
                step(0);
            }
        }
        if (!cls.isInstance(current)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but the screen is " + current.getClass().getName());
        }
        return cls.cast(current);
    }

    /**
     * Waits (app and real time) until the condition holds, at most ms of app time, then on for what is left of ms in
     * real time (a busy machine's replies come late; the app's clock then stands still).
     */
    public boolean await(java.util.function.BooleanSupplier condition, long ms) {
        long start = System.nanoTime();
        for (long t = 0; (t < ms || realMs(start) < ms) && !condition.getAsBoolean(); t += 50) {
            pause();
            step(t < ms ? 50 : 0);
        }
        return condition.getAsBoolean();
    }

    private static long realMs(long start) {
        return (System.nanoTime() - start) / 1000000;
    }

    /**
     * The field of the name in the presenter of the screen or fragment: what a reply left there that the screen
     * doesn't show (e.g. what a button opens once it has come).
     */
    public Object presenterField(Object screen, String name) {
        return field(field(screen, "presenter"), name);
    }

    private static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared in a superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass().getName());
    }

    /** The view of the id that is shown (screens keep hidden pages with the same ids). */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(int id) {
        V v = (V) shown(current.getWindow().getDecorView(), id);
        if (v == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + current.getClass().getSimpleName());
        }
        return v;
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view on screen that shows the text, if there is one (e.g. a guide's "我知道了"). */
    public boolean clickText(String text) {
        View v = withText(current.getWindow().getDecorView(), text);
        if (v != null) {
            v.performClick();
            run(200);
        }
        return v != null;
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver click(int id) {
        view(id).performClick();
        return run(100);
    }

    /** Clicks the view of the id in the latest popup window (a pop-up list or picker). */
    public AppDriver clickInPopup(int id) {
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        return run(100);
    }

    /** Picks the date in the latest date picker dialog. */
    public AppDriver pickDate(int year, int month, int day) {
        android.app.DatePickerDialog picker = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.DatePickerDialog) {
                picker = (android.app.DatePickerDialog) d;
            }
        }
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return run(100);
    }

    /** Waits, at most ms, for a dialog on screen that shows the text. */
    public android.app.Dialog dialog(String text, long ms) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                List<String> texts = new ArrayList<>();
                if (d.isShowing()) {
                    collect(d.getWindow().getDecorView(), 0, 0, texts);
                }
                for (String t : texts) {
                    if (t.contains(text)) {
                        found[0] = d;
                    }
                }
            }
            return found[0] != null;
        }, ms);
        if (found[0] == null) {
            throw new AssertionError("no dialog shows " + text);
        }
        return found[0];
    }

    /** Clicks the view of the id in the dialog that shows the text. */
    public AppDriver clickInDialog(String text, int id) {
        dialog(text, 5000).findViewById(id).performClick();
        return run(100);
    }

    public AppDriver type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return run(50);
    }

    private Bitmap draw() {
        View decor = current.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels of the view, drawn as it lies, are dark: a mark that shows on a light cell (native graphics). */
    public static int darkPixels(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        int dark = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                if (android.graphics.Color.alpha(c) > 128 && android.graphics.Color.red(c) + android.graphics.Color.green(c) + android.graphics.Color.blue(c) < 3 * 128) {
                    dark++;
                }
            }
        }
        return dark;
    }

    /** The texts a person sees on the screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), 0, 0, out);
        return out;
    }

    /** Collects the texts of the views that lie on the screen (x, y: the parent's place on it). */
    private static void collect(View v, int x, int y, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int left = x + v.getLeft();
        int top = y + v.getTop();
        boolean onScreen = left < WIDTH && left + v.getWidth() > 0 && top < HEIGHT && top + v.getHeight() > 0;
        if (v instanceof TextView && onScreen) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), left - v.getScrollX(), top - v.getScrollY(), out);
            }
        }
    }

    public void screenshot(File png) throws Exception {
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Hands what the finished activity set with setResult to the one on screen, which started it for a result, as Android does. */
    public AppDriver deliverResult(Activity finished) {
        shadowOf(current).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return run(100);
    }

    /** The camera's stand-in: the scanner on screen asks the gallery for a picture; this one is picked, and what it reads goes back to the screen that opened it. */
    public AppDriver scan(File picture) {
        Activity scanner = until(cn.sellazo.framework.widget.zxing.activity.CaptureActivity.class, 2000);
        Intent pick = outside.get(outside.size() - 1);
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        run(300);
        return deliverResult(scanner).run(1000);
    }

    /** Taps the row or cell of a list or grid on screen that shows the text. */
    public AppDriver clickItem(String text) {
        View row = withText(current.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("nothing on " + current.getClass().getSimpleName() + " shows " + text);
        }
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return run(100);
    }

    /** Starts a screen of the app with the intent its opener gives it (screens nothing in the app opens). */
    public Activity start(Intent intent) {
        Activity shown = show(intent);
        run(100);
        return shown;
    }

    /** Scrolls the list to its end and pulls it up, as a finger does to load the next page. */
    public AppDriver pullUp(int listId) {
        android.widget.AbsListView list = onScreen(listId);
        list.setSelection(list.getCount() - 1);
        run(100);
        View parent = (View) list.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 600, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 200, 300, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 200, 300, 0));
        return run(100);
    }

    /** The view of the id that lies on the screen (a pager keeps its other pages beside it, off the screen). */
    @SuppressWarnings("unchecked")
    public <V extends View> V onScreen(int id) {
        V v = (V) onScreen(current.getWindow().getDecorView(), id, 0, 0);
        if (v == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on the screen of " + current.getClass().getSimpleName());
        }
        return v;
    }

    private static View onScreen(View v, int id, int x, int y) {
        int left = x + v.getLeft();
        int top = y + v.getTop();
        if (v.getVisibility() != View.VISIBLE || left >= WIDTH || left + v.getWidth() <= 0 || top >= HEIGHT || top + v.getHeight() <= 0) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id, left - v.getScrollX(), top - v.getScrollY());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Installs an app that takes what the share sheet hands on (text or a picture), as WeChat would. */
    public AppDriver installShareApp() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.tencent.mm";
        info.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        for (String type : new String[]{"text/plain", "image/png"}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
        }
        return this;
    }

    /** Leaves the app for the home screen and comes back to it: the screen pauses and stops, then starts and resumes. */
    public AppDriver homeAndBack() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : shown) {
            if (c.get() == current) {
                c.pause().stop().restart().start().resume();
            }
        }
        return run(100);
    }

    /** Turns the phone: the screen saves its state, is destroyed and is made again from that state. */
    public AppDriver recreate() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : shown) {
            if (c.get() == current) {
                current = c.recreate().get();
                break;
            }
        }
        return run(100);
    }
}
