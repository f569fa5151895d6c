/*
 * Exercises the follow lists reached from the 我的 tab: the followed list, the fans list, the
 * nickname search, paging of the followed list, and following someone by scanning an invitation
 * card. The app runs against a stub backend whose Store is seeded with accounts and
 * "follower>followed" entries. Each tap on a row's status button is checked twice: on screen, by
 * the button's new label, and on the server, through follows().
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.mine2.addfriend.search.SearchActivity;
import cn.sellazo.mvp.main.mine.mine2.fan.FanActivity;
import cn.sellazo.mvp.main.mine.mine2.friend.FriendActivity;
import cn.sellazo.mvp.main.mine.mine2.friend.model.FriendBean;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.card;
import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.other;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private ListView list() {
        // FriendActivity and FanActivity are both read through the same list id; only the search
        // results screen has a separate list.
        return app.view(app.screen() instanceof SearchActivity ? R.id.activity_main_mine2_adddfriend_serchresult_lv : R.id.activity_main_mine2_friend_lv);
    }

    /** The rows of the list on screen, once their count is n. */
    private void rows(int n) {
        // Footer views are left out, so n counts data rows only; the count is polled for up to
        // three seconds, and the test fails on timeout.
        assertTrue(app.await(() -> list().getCount() - list().getFooterViewsCount() == n, 3000));
    }

    private String text(int position, int id) {
        // getChildAt takes the index among rows laid out on screen, which equals the adapter
        // position only while the list sits at its top.
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Taps the row's follow button; waits until it reads the label. */
    private void tap(int position, String label) {
        list().getChildAt(position).findViewById(R.id.activity_main_mine2_friend_item_status).performClick();
        // The list may reload after the tap, so the wait first checks the row still exists before
        // reading its label. The label names the next action: 取消关注 once followed, +关注 once
        // unfollowed.
        assertTrue(app.await(() -> list().getCount() > position
                && label.equals(text(position, R.id.activity_main_mine2_friend_item_status)), 3000));
    }

    private boolean follows(String a, String b) {
        Store store = backend.server.store();
        synchronized (store) {
            return store.follows(a, b);
        }
    }

    @Test
    public void followsFansAndSearchFollowAndUnfollow() {
        Store store = backend.server.store();
        Store.Account hua = other(store, "13700137001", "纤友阿花"), qiang = other(store, "13700137002", "纤友阿强");
        app.signIn(backend.server, PHONE);
        String me = store.accountByPhone(PHONE).userId;
        synchronized (store) {
            // me follows hua and qiang follows me, so hua is the single followed row and qiang the
            // single fan.
            store.follows.add(me + ">" + hua.userId);
            store.follows.add(qiang.userId + ">" + me);
        }
        app.click(R.id.tab_four).click(R.id.activity_main_mine2_friend_re).until(FriendActivity.class, 3000);
        rows(1);
        assertEquals("纤友阿花", text(0, R.id.activity_main_mine2_friend_item_nickName));
        // Unfollowing from the followed list removes the row, so the wait is on the count dropping
        // to 0, not on a label.
        list().getChildAt(0).findViewById(R.id.activity_main_mine2_friend_item_status).performClick();
        rows(0);
        assertFalse(follows(me, hua.userId));

        app.screen().finish();
        // run(300) lets the main screen settle after finish() before its fans row is tapped.
        app.run(300).click(R.id.activity_main_mine2_fan_re).until(FanActivity.class, 3000);
        rows(1);
        assertEquals("+关注", text(0, R.id.activity_main_mine2_friend_item_status));
        tap(0, "取消关注");
        assertTrue(follows(me, qiang.userId));

        app.screen().finish();
        app.run(300).click(R.id.tvAdd).until(AddFriendActivity.class, 3000);
        EditText search = app.view(R.id.activity_main_mine2_addfriend_searcheditText);
        // Searching with an empty box shows a toast and stays on the screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        app.type(R.id.activity_main_mine2_addfriend_searcheditText, "纤友");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.until(SearchActivity.class, 3000);
        // Both accounts match 纤友, with hua listed first. By now me follows qiang but not hua, so
        // hua's button follows and qiang's unfollows.
        rows(2);
        assertEquals("纤友阿花", text(0, R.id.activity_main_mine2_friend_item_nickName));
        tap(0, "取消关注");
        assertTrue(follows(me, hua.userId));
        tap(1, "+关注");
        assertFalse(follows(me, qiang.userId));
    }

    @Test
    public void followsLoad15APageAndThePullAtTheBottomLoadsTheNext() {
        Store store = backend.server.store();
        app.signIn(backend.server, PHONE);
        String me = store.accountByPhone(PHONE).userId;
        // Sixteen followed accounts, one more than a page, so the second page holds exactly one
        // row; the phones run from 13700137010 to 13700137025.
        for (int i = 0; i < 16; i++) {
            Store.Account a = other(store, "137001370" + (10 + i), "用户" + i);
            synchronized (store) {
                store.follows.add(me + ">" + a.userId);
            }
        }
        app.click(R.id.tab_four).click(R.id.activity_main_mine2_friend_re).until(FriendActivity.class, 3000);
        rows(15);
        // Selecting position 15 scrolls the list to its end, so the pull below starts from the
        // bottom.
        list().setSelection(15);
        app.run(100);
        View pull = app.view(R.id.activity_main_mine2_friend_refreshLayout);
        // A drag on the refresh layout from y 600 up to y 400 at x 200 is a pull-up at the bottom,
        // which loads the next page; every event uses time 0.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 200, step[1], 0));
        }
        rows(16);
        // The sixteenth follow, 用户15, lands at position 15, so paging keeps the order in which the
        // follows were added.
        assertEquals("用户15", ((FriendBean) list().getItemAtPosition(15)).getNickName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAUsersCardFollowsThemAndAPictureWithoutACodeIsRefused() throws Exception {
        Store.Account hua = other(backend.server.store(), "13700137001", "阿花");
        app.signIn(backend.server, PHONE);
        app.click(R.id.tab_four).run(1000).click(R.id.tvAdd).until(AddFriendActivity.class, 3000);
        app.await(() -> app.presenterField(app.screen(), "balance") != null, 5000);   // the user's info, for the own code
        // The own-code button is tapped only after the presenter's balance field is filled; its
        // dialog is simply confirmed.
        app.click(R.id.activity_main_mine2_addfriend_mqrcode).clickInDialog("我的邀请码", R.id.dialog_common_confirm);

        // The card the server draws for hua is fed to the scanner; a readable code follows hua and
        // shows 关注成功.
        app.click(R.id.activity_main_mine2_addfriend_qrcode).scan(card(backend.server, hua.userId));
        app.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(follows(backend.server.store().accountByPhone(PHONE).userId, hua.userId));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        File plain = new File(Environment.getExternalStorageDirectory(), "plain.png");
        // A blank white 120 by 120 picture holds no code, so scanning it must give 无效的二维码; PNG
        // output ignores the quality argument of 100.
        Bitmap white = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(plain)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.click(R.id.activity_main_mine2_addfriend_qrcode).scan(plain);
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
    }
}
