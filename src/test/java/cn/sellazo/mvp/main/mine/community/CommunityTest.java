package cn.sellazo.mvp.main.mine.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.mine.community.comment.CommentActivity;
import cn.sellazo.mvp.main.mine.community.comment.greatperson.GreatPersonActivity;
import cn.sellazo.mvp.main.mine.community.comment.model.commentContent;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;
import cn.sellazo.mvp.main.mine.community.commit.lbs.LBSService;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.star.FatStarActivity;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;
import cn.sellazo.server.Store;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community tab: its feeds, publishing, what one does on a post and on its comments, the fat stars. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class CommunityTest {

    public static final String PHONE = "13500135000";
    private static final int FEED = R.id.activity_community_circle_lv;

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** The device's geocoder: every place is in Shenzhen's Nanshan district. */
    @Implements(Geocoder.class)
    public static class NanshanGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("深圳市");
            address.setSubLocality("南山区");
            return Collections.singletonList(address);
        }
    }

    /** Another member with n posts ("<name> 1".."<name> n", the last the newest). */
    public static Store.Account member(Store store, String phone, String name, int posts) {
        synchronized (store) {
            Store.Account a = store.createAccount(phone);
            store.persons.get(a.mainId).nickName = name;
            for (int i = 1; i <= posts; i++) {
                Store.Article post = new Store.Article();
                post.content = name + " " + i;
                store.addArticle(a.userId, post);
            }
            return a;
        }
    }

    private Store store() {
        return backend.server.store();
    }

    /**
     * Clears what the app keeps in statics, which Robolectric keeps from one test to the next where Android
     * starts a new process: the event bus (the screens of earlier tests still listen on it), the tab shown
     * and the mobile-data question of the video player.
     */
    /** Signs in and opens the 社群 tab; its feed 发现 shows first. */
    public static void openCommunity(AppDriver app, Backend.Running backend) throws ReflectiveOperationException {
        app.signIn(backend.server, PHONE);
        app.click(R.id.tab_second);
        shows(app, FEED, "分享我的减脂餐，少油少糖，坚持就有效果");
    }

    /** The contents of the posts the list on the screen shows, in order. */
    public static List<String> posts(AppDriver app, int listId) {
        ListView list = app.onScreen(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ArticleBean) {
                out.add(((ArticleBean) list.getItemAtPosition(i)).getContent());
            }
        }
        return out;
    }

    /** Waits until the list on the screen shows the post. */
    public static void shows(AppDriver app, int listId, String content) {
        assertTrue(content, app.await(() -> posts(app, listId).contains(content), 5000));
    }

    /** Waits until the backend stand-in's state holds the condition (it answers on its own threads). */
    public static void serverHas(AppDriver app, Store store, Predicate<Store> condition) {
        assertTrue(app.await(() -> {
            synchronized (store) {
                return condition.test(store);
            }
        }, 5000));
    }

    /** The row of the list on the screen that shows the post, scrolled into view. */
    public static View row(AppDriver app, int listId, String content) {
        shows(app, listId, content);
        ListView list = app.onScreen(listId);
        int p = 0;
        while (!(list.getItemAtPosition(p) instanceof ArticleBean) || !content.equals(((ArticleBean) list.getItemAtPosition(p)).getContent())) {
            p++;
        }
        list.setSelection(p);
        app.run(100);
        return list.getChildAt(p - list.getFirstVisiblePosition());
    }

    public static void tap(AppDriver app, int listId, String content, int id) {
        row(app, listId, content).findViewById(id).performClick();
        app.run(100);
    }

    /** Taps the grid's add cell and picks the file in the chooser the app opens. */
    private void pick(File file) {
        RecyclerView grid = app.view(R.id.activity_main_community_commit_recycler);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        app.run(100);
        Intent chooser = app.outside.get(app.outside.size() - 1);
        shadowOf(app.screen()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.run(200);
    }

    /** A picture file on the phone's storage. */
    public static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Store.Article newest() {
        synchronized (store()) {
            return new ArrayList<>(store().articles.values()).get(store().articles.size() - 1);
        }
    }

    @Test
    public void theFeedsShowHotFollowedAndOwnPosts() throws Exception {
        Store.Account friend = member(store(), "13500135001", "小红", 16);
        synchronized (store()) {
            store().articles.get("3").likers.add(friend.userId);   // 小红 1, the oldest, but liked
        }
        openCommunity(app, backend);
        List<String> hot = posts(app, FEED);
        assertEquals(15, hot.size());
        assertEquals(Arrays.asList("分享我的减脂餐，少油少糖，坚持就有效果", "小红 1", "小红 16"), hot.subList(0, 3));

        synchronized (store()) {
            store().follows.add(store().accountByPhone(PHONE).userId + ">" + friend.userId);
        }
        app.click(R.id.activity_main_community_tab2);
        shows(app, FEED, "小红 16");
        app.pullUp(FEED);
        shows(app, FEED, "小红 1");
        assertEquals(16, posts(app, FEED).size());

        app.click(R.id.activity_main_community_tab3);
        assertTrue(app.await(() -> app.texts().contains("小纤"), 5000));
        app.click(R.id.activity_main_community_tab1).run(1000);
        ((View) app.onScreen(R.id.activity_community_circle_knowdge_re)).performClick();
        assertEquals(16, app.until(MixWebViewActivity.class, 2000).getIntent().getIntExtra("mixtype", 0));
    }

    @Test
    @Config(shadows = NanshanGeocoder.class)
    public void aPostWithPicturesAndTheLocationIsPublished() throws Exception {
        openCommunity(app, backend);
        app.click(R.id.ivPublish);
        app.until(CommitActivity.class, 2000);
        app.click(R.id.title_rightText);
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());

        app.type(R.id.activity_main_community_commit_content, "今天的早餐");
        pick(picture("a.png"));
        pick(picture("b.png"));
        app.click(R.id.activity_main_community_commit_address_cv);
        Robolectric.buildService(LBSService.class, shadowOf(app.app).getNextStartedService()).create().startCommand(0, 1);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.53);
        here.setLongitude(113.93);
        shadowOf((LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        app.run(200);
        app.click(R.id.title_rightText);
        app.until(MainActivity.class, 5000);

        Store.Article post = newest();
        assertEquals("今天的早餐", post.content);
        assertEquals("深圳市南山区", post.location);
        assertEquals(2, post.pictures.size());
        shows(app, FEED, "今天的早餐");
    }

    @Test
    public void aReportPictureHandedInIsPublishedWithTheShareTasksPoints() throws Exception {
        openCommunity(app, backend);
        app.start(new Intent(app.app, CommitActivity.class).putExtra("outterPicPath", picture("report.png").getPath())
                .putExtra("share_type", "8").putExtra("description_content", "「 减肥第3天」"));
        app.run(500);
        app.click(R.id.title_rightText);
        app.until(MainActivity.class, 5000);
        assertEquals("「 减肥第3天」", newest().content);
        assertEquals(1, newest().pictures.size());
        serverHas(app, store(), s -> s.accountByPhone(PHONE).integral == 10);   // task 8, sharing a health report
    }

    @Test
    public void aVideoIsPublishedAloneAndPlaysWhenTheHotFeedStops() throws Exception {
        synchronized (store()) {
            store().articles.get("1").topNum = "0";   // no pinned post before the new one
        }
        member(store(), "13500135001", "小红", 5);
        openCommunity(app, backend);
        app.click(R.id.ivPublish);
        app.until(CommitActivity.class, 2000);
        File video = new File(Environment.getExternalStorageDirectory(), "run.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        }
        pick(video);
        assertEquals(1, ((RecyclerView) app.view(R.id.activity_main_community_commit_recycler)).getAdapter().getItemCount());
        app.click(R.id.title_rightText);
        app.until(MainActivity.class, 5000);
        assertTrue(newest().videoPath.endsWith(".mp4"));
        assertTrue(newest().pictures.isEmpty());

        assertTrue(app.await(() -> posts(app, FEED).indexOf("") == 0, 5000));   // the video post, with no text
        ListView feed = app.onScreen(FEED);
        feed.setSelection(4);   // down and back up, and the scroll stops
        app.run(200);
        feed.setSelection(0);
        app.run(200);
        shadowOf(feed).getOnScrollListener().onScrollStateChanged(feed, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        app.run(200);
        AlertDialog mobileData = (AlertDialog) ShadowDialog.getLatestDialog();
        mobileData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(200);
        JCVideoPlayerStandard player = app.onScreen(R.id.activity_community_circle_item_video_view);
        assertTrue(player.url.endsWith(newest().videoPath));
        assertEquals(JCVideoPlayerStandard.CURRENT_STATE_PREPARING, player.currentState);
    }

    @Test
    public void onAPostOneLikesFollowsReportsSharesAndDeletesOnesOwn() throws Exception {
        Store.Account friend = member(store(), "13500135001", "小红", 1);
        synchronized (store()) {
            store().articles.get("3").pictures.add("files/star_bg.png");
        }
        app.installShareApp();
        openCommunity(app, backend);
        String me = store().accountByPhone(PHONE).userId;

        tap(app, FEED, "小红 1", R.id.activity_community_circle_item_greatnum_re);
        serverHas(app, store(), s -> s.articles.get("3").likers.contains(me));
        tap(app, FEED, "小红 1", R.id.activity_community_circle_item_attentUser);
        serverHas(app, store(), s -> s.follows(me, friend.userId));
        tap(app, FEED, "小红 1", R.id.activity_community_circle_item_jubao);
        app.clickInDialog("举报原因：", R.id.dialog_common_confirm);
        serverHas(app, store(), s -> s.reports.size() == 1 && "广告骚扰".equals(s.reports.get(0)[3]));
        tap(app, FEED, "小红 1", R.id.activity_community_circle_item_share_re);
        serverHas(app, store(), s -> s.accountByPhone(PHONE).integral == 5);   // the share task's points
        Intent shared = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("share/article?id=3"));

        ViewGroup grid = row(app, FEED, "小红 1").findViewById(R.id.activity_community_circle_item_ng);
        grid.getChildAt(0).performClick();
        app.until(ViewPicActivitiy.class, 2000).finish();
        app.run(500);

        synchronized (store()) {
            Store.Article mine = new Store.Article();
            mine.content = "我的第一条";
            store().addArticle(me, mine);
        }
        app.click(R.id.activity_main_community_tab3);
        tap(app, R.id.activity_main_community_lv, "我的第一条", R.id.activity_community_circle_item_jubao);
        app.clickInDialog("确认删除文章?", R.id.dialog_common_confirm);
        serverHas(app, store(), s -> s.articles.size() == 3);
    }

    @Test
    public void aPostDeletedMeanwhileSaysSo() throws Exception {
        openCommunity(app, backend);
        synchronized (store()) {
            Store.Article mine = new Store.Article();
            mine.content = "我的第一条";
            store().addArticle(store().accountByPhone(PHONE).userId, mine);
        }
        app.click(R.id.activity_main_community_tab3);
        shows(app, R.id.activity_main_community_lv, "我的第一条");
        synchronized (store()) {
            store().articles.remove("3");   // deleted from another phone
        }
        tap(app, R.id.activity_main_community_lv, "我的第一条", R.id.activity_community_circle_item_jubao);
        app.clickInDialog("确认删除文章?", R.id.dialog_common_confirm);
        assertTrue(app.await(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void commentsAreWrittenLikedCopiedAndDeleted() throws Exception {
        member(store(), "13500135001", "小红", 1);
        openCommunity(app, backend);
        tap(app, FEED, "小红 1", R.id.activity_community_circle_item_content);
        app.until(CommentActivity.class, 2000);
        app.click(R.id.activity_main_mine2_addfriend_submit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        app.type(R.id.activity_main_mine2_addfriend_searcheditText, "加油").click(R.id.activity_main_mine2_addfriend_submit);
        ListView list = app.view(R.id.activity_main_community_lv);
        assertTrue(app.await(() -> list.getItemAtPosition(1) instanceof commentContent, 5000));   // below the post
        View comment = list.getChildAt(1);
        assertEquals("加油", ((TextView) comment.findViewById(R.id.activity_community_circle_item_content)).getText().toString());
        comment.findViewById(R.id.activity_community_circle_item_num_ll).performClick();
        app.click(R.id.activity_community_circle_item_greatnum_re);
        ((View) app.view(R.id.activity_community_circle_item_content)).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("小红 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        serverHas(app, store(), s -> s.comments.values().iterator().next().likers.size() == 1 && s.articles.get("3").likers.size() == 1);

        list.getOnItemLongClickListener().onItemLongClick(list, comment, 1, 1);
        app.clickInDialog("确认删除此条评论?", R.id.dialog_common_confirm);
        serverHas(app, store(), s -> s.comments.isEmpty());
        app.click(R.id.activity_main_community_comment_top_greatPerson_ll);
        app.until(GreatPersonActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().contains("小纤"), 5000));
    }

    @Test
    public void theFatStarsOpenTheirHomePages() throws Exception {
        openCommunity(app, backend);
        ((View) app.onScreen(R.id.activity_community_circle_star_re)).performClick();
        app.until(FatStarActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("阿美", "已减脂16.0斤", "大伟")), 5000));
        ListView stars = app.view(R.id.activity_community_circle_fatstar_lv);
        stars.performItemClick(stars.getChildAt(0), 0, 0);
        app.until(IntroduceActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().contains("阿美"), 5000));
    }
}
