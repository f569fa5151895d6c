package cn.sellazo.mvp.main.mine.mine2.recommender;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.mine2.adapter.Mine2Adapter;
import cn.sellazo.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.card;
import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.other;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecommenderTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** 我的 tab → 我的体脂师, once the tab's replies (the user home, then the coach) are in. */
    private RecommenderActivity openMyCoach() {
        app.click(R.id.tab_four).await(() -> false, 1500);
        GridView menu = app.view(R.id.activity_main_mine2_gv);
        Mine2Adapter items = (Mine2Adapter) menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if ("我的体脂师".equals(items.getItems().get(i).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        return app.until(RecommenderActivity.class, 3000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedCoachsPhoneIsBoundAndShownAsMyCoach() throws Exception {
        Store store = backend.server.store();
        Store.Account coach = other(store, "13700137009", "王教练");
        synchronized (store) {
            coach.userType = "2";
            coach.realName = "王芳";
        }
        app.signIn(backend.server, PHONE);
        openMyCoach();
        app.run(300).click(R.id.activity_recommender_binding_qrcode).scan(card(backend.server, coach.userId));
        assertEquals("13700137009", ((TextView) app.view(R.id.activity_recommender_binding_phone)).getText().toString());
        app.click(R.id.activity_recommender_binding_submit).run(1000);
        synchronized (store) {
            assertEquals(coach.userId, store.accountByPhone(PHONE).coachId);
        }
        assertEquals(View.VISIBLE, app.view(R.id.activity_recommender_info).getVisibility());

        app.screen().finish();
        app.run(300).click(R.id.tab_zero);
        openMyCoach();
        app.run(300);
        assertEquals("王芳", ((TextView) app.view(R.id.activity_recommender_nickName)).getText().toString());
    }
}
