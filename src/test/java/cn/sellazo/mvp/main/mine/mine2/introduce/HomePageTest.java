/*
 * Checks a user's home page and the list of the user's own posts against a running stub backend,
 * reusing CommunityTest's account, navigation and server-polling helpers. Posts, orders, messages
 * and weigh-ins are put into the server's Store, or sent to the server, before the screens open.
 * Each action in the app is confirmed with serverHas, which waits until the store meets a
 * condition.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.HealthSteps;
import cn.sellazo.mvp.main.mine.mine2.msg.MsgActivity;
import cn.sellazo.mvp.webview.Http;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;

import static cn.sellazo.mvp.main.mine.community.CommunityTest.PHONE;
import static cn.sellazo.mvp.main.mine.community.CommunityTest.openCommunity;
import static cn.sellazo.mvp.main.mine.community.CommunityTest.picture;
import static cn.sellazo.mvp.main.mine.community.CommunityTest.serverHas;
import static cn.sellazo.mvp.main.mine.community.CommunityTest.shows;
import static cn.sellazo.mvp.main.mine.community.CommunityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's home page (IntroduceActivity) and my dynamics (MsgActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class HomePageTest {

    /**
     * The post the tests look for in the community lists; it belongs to the account with phone
     * 13900139001, whose home page shows 阿美.
     */
    private static final String STAR_POST = "分享我的减脂餐，少油少糖，坚持就有效果";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    private Store store() {
        return backend.server.store();
    }

    private String me() {
        // myPost calls me() while already holding the store's monitor, which works because Java
        // monitors are reentrant.
        synchronized (store()) {
            return store().accountByPhone(PHONE).userId;
        }
    }

    private void myPost(String content) {
        synchronized (store()) {
            Store.Article post = new Store.Article();
            post.content = content;
            // Only the content is set; addArticle attaches the post to the signed-in user's id.
            store().addArticle(me(), post);
        }
    }

    @Test
    public void aUsersHomePageFollowsLikesAndSharesTheHomeLink() throws Exception {
        // A share target is installed so the share button has an app to send to.
        app.installShareApp();
        openCommunity(app, backend);
        tap(app, R.id.activity_community_circle_lv, STAR_POST, R.id.activity_community_circle_item_info_re);
        app.until(IntroduceActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("阿美", "简介：三个月减脂16斤")), 5000));
        String star = store().accountByPhone("13900139001").userId;

        app.click(R.id.activity_main_mine2_intrduce_top_nikename_attentUser);
        // serverHas polls the store until the predicate holds, so the follow is checked on the
        // server instead of on screen.
        serverHas(app, store(), s -> s.follows(me(), star));
        tap(app, R.id.activity_main_community_lv, STAR_POST, R.id.activity_community_circle_item_greatnum_re);
        // The liked post is expected to be article "1" in the store.
        serverHas(app, store(), s -> s.articles.get("1").likers.contains(me()));
        app.click(R.id.activity_main_mine2_intrduce_top_share);
        serverHas(app, store(), s -> s.accountByPhone(PHONE).integral == 5);   // the home share task's points
        Intent shared = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        String link = shared.getStringExtra(Intent.EXTRA_TEXT).replaceAll("(?s).*\n", "");
        assertTrue(link.endsWith("share/home?userId=" + star));
        // The link is fetched over HTTP, and the page must contain the star's post.
        assertTrue(Http.get(link).contains(STAR_POST));
    }

    @Test
    public void onOwnHomePageOneChangesTheBackgroundAndDeletesAPost() throws Exception {
        openCommunity(app, backend);
        myPost("我的第一条");
        // Goes to the third community tab and back before looking for the new post in the circle
        // list.
        app.click(R.id.activity_main_community_tab3).run(1000);
        app.click(R.id.activity_main_community_tab1);
        tap(app, R.id.activity_community_circle_lv, "我的第一条", R.id.activity_community_circle_item_info_re);
        app.until(IntroduceActivity.class, 2000);
        shows(app, R.id.activity_main_community_lv, "我的第一条");

        app.click(R.id.activity_mian_mine2_introduce_top_bg_img).clickInDialog("相册", R.id.action_sheet_album);
        // The album choice sends a pick intent out of the app; receiveResult answers it with a
        // local picture, as a gallery would.
        Intent pick = app.outside.get(app.outside.size() - 1);
        shadowOf(app.screen()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("bg.png"))));
        serverHas(app, store(), s -> s.backgrounds.containsKey(me()));
        tap(app, R.id.activity_main_community_lv, "我的第一条", R.id.activity_community_circle_item_jubao);
        app.clickInDialog("确认删除文章?", R.id.dialog_common_confirm);
        // Two articles remain in the store once the own post is deleted.
        serverHas(app, store(), s -> s.articles.size() == 2);
    }

    @Test
    public void myHomePageGradesThePointsEarnedAndShowsTheWeightMeasuredOff() {
        app.signIn(backend.server, PHONE);
        synchronized (store()) {
            store().accountByPhone(PHONE).integral = 300;
            store().newOrder(me(), "5", "3").integral = 800;   // spent in the points mall: 1100 earned, a silver member
        }
        // Two weigh-ins nine days apart, 70 and 67.5 kg, so the page should show both weights and
        // the 2.5 lost between them.
        HealthSteps.measured(backend.server, PHONE, "小纤", LocalDate.now().minusDays(9) + " 08:00:00", 70, 30);
        HealthSteps.measured(backend.server, PHONE, "小纤", LocalDate.now() + " 08:00:00", 67.5, 28);
        app.click(R.id.tab_four).click(R.id.activity_main_mine2_intro_ll).until(IntroduceActivity.class, 2000);
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("银牌会员", "2.5", "70.0kg", "67.5kg")), 5000));
    }

    @Test
    public void myDynamicsAreMyPostsAndTheMineTabCountsThem() throws Exception {
        app.signIn(backend.server, PHONE);
        myPost("第一条");
        myPost("第二条");
        synchronized (store()) {
            store().message(me(), "1", "欢迎", "欢迎使用", "");
        }
        app.click(R.id.tab_four).click(R.id.activity_main_mine2_msg_re);
        app.until(MsgActivity.class, 2000);
        shows(app, R.id.activity_community_circle_lv, "第二条");
        tap(app, R.id.activity_community_circle_lv, "第一条", R.id.activity_community_circle_item_jubao);
        app.clickInDialog("确认删除文章?", R.id.dialog_common_confirm);
        // After the delete the store holds three articles, and 第二条 is still among them.
        serverHas(app, store(), s -> s.articles.size() == 3);
        app.click(R.id.title_leftImage);
        app.until(MainActivity.class, 2000);
        // homeAndBack sends the app to the background and back, so MainActivity resumes before the
        // counters are read.
        app.homeAndBack();

        TextView count = app.view(R.id.activity_main_mine2_msgNum);
        // One own post remains after the delete, so the tab's dynamics count reads 1.
        assertTrue(app.await(() -> "1".equals(count.getText().toString()), 5000));
        View badge = app.view(R.id.tab_first).findViewById(R.id.activity_main_navigation_bar_item_tab_msg);
        assertEquals(View.VISIBLE, badge.getVisibility());   // a message newer than the last one seen
        app.click(R.id.tab_first);
        // Tapping the first tab hides the message badge right away.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
