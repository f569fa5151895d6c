/*
 * Covers the history screen opened from the health tab. Its pages include a paged list with delete
 * and two-record sharing, the check-in card, a calendar day view and a trend chart.
 * measuredDaysAgo signs in and seeds one measurement per given day. history opens
 * HealthHistoryContainerActivity and returns the wanted page among its fragments. row reaches a
 * control in a group row of an expandable list, and stored counts the measurements the server
 * holds. A test must sign in and set main before history, because history clicks the tab's history
 * entry.
 */
package cn.sellazo.mvp.main.healthv2;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.main.healthv2.history.vp.HealthHistoryContainerActivity;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.HealthHistoryDayFragment;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.chart.HealthHistoryChartFragment;
import cn.sellazo.mvp.main.healthv2.history.vp.fragment.list.HealthHistoryListFragment;
import cn.sellazo.mvp.main.mine.community.commit.CommitActivity;

import com.codbking.calendar.CalendarDateView;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static final String PHONE = "13500135003";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /**
     * Set by the sign-in. The check-in test needs it for switchTo, and history clicks on this
     * screen.
     */
    private MainActivity main;

    /** Measurements on the days (days ago), 08:00, losing 0.2 kg a day from 70 kg. */
    private void measuredDaysAgo(int... daysAgo) {
        // Signs in first: measured looks up the account by phone and reads its userId.
        main = HealthSteps.onHealthTab(app, backend.server, PHONE);
        for (int ago : daysAgo) {
            // LocalDate prints as yyyy-MM-dd, which matches measured's time format. The weight is
            // 70 − 0.2 × (40 − ago), so 16 days ago gives 65.2 kg and today 62.0 kg.
            HealthSteps.measured(backend.server, PHONE, "小纤", LocalDate.now().minusDays(ago) + " 08:00:00", 70 - 0.2 * (40 - ago), 30);
        }
    }

    private <F extends Fragment> F history(Class<F> page) {
        // The history entry is clicked on whatever screen is in front, which here is main's tab.
        app.click(R.id.activity_main_healthv2_history_ll);
        HealthHistoryContainerActivity history = app.until(HealthHistoryContainerActivity.class, 2000);
        // Gives the container time to create its pages; the fragment scan below sees only those
        // already added.
        app.run(1000);
        // Returns the first fragment of the page class. The AssertionError names the class when
        // none is found.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static View row(ExpandableListView list, int group, int id) {
        // Builds the row through the adapter with no view to reuse. A control of any group can
        // then be reached whether or not it is laid out on screen.
        return list.getExpandableListAdapter().getGroupView(group, false, null, list).findViewById(id);
    }

    private int stored() {
        // Locks the store as HealthSteps does, since the server works on the same store.
        synchronized (backend.server.store()) {
            return backend.server.store().measurements.size();
        }
    }

    @Test
    public void theListShowsPagesOf15AndDeletesARecord() {
        // Seventeen records, one per day from 16 days ago to today, so the list needs two pages.
        measuredDaysAgo(16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0);
        ExpandableListView list = history(HealthHistoryListFragment.class).getExpandableListView();
        // The first load stops at 15 groups; the remaining 2 come only after the pull-up below.
        app.await(() -> list.getExpandableListAdapter().getGroupCount() == 15, 5000);
        assertEquals(15, list.getExpandableListAdapter().getGroupCount());
        app.pullUp(R.id.activity_main_healthv2_history_lv);
        app.await(() -> list.getExpandableListAdapter().getGroupCount() == 17, 5000);
        assertEquals(17, list.getExpandableListAdapter().getGroupCount());

        // Picks row 1 first, so the test can check that deleting row 0 drops the pick.
        row(list, 1, R.id.activity_main_healthv2_history_list_group_cbSelect_re).performClick();   // picked, then a delete
        row(list, 0, R.id.activity_main_healthv2_history_list_group_delete).performClick();
        app.clickInDialog("确认删除此条记录?", R.id.dialog_common_confirm);
        // The server count goes from 17 to 16. Only then is the list expected to reload.
        assertTrue(app.await(() -> stored() == 16, 3000));
        app.await(() -> list.getExpandableListAdapter().getGroupCount() == 16, 5000);
        assertEquals(16, list.getExpandableListAdapter().getGroupCount());
        // After the delete, the old row 1 moves up to row 0. Its checkbox should be clear, not
        // carry the pick over.
        assertFalse(((CheckBox) row(list, 0, R.id.activity_main_healthv2_history_list_group_cbSelect)).isChecked());   // clears the pick
    }

    @Test
    public void twoPickedRecordsAreSharedAsAComparisonForThePoints() {
        // Three records, 4, 2 and 0 days ago.
        measuredDaysAgo(4, 2, 0);
        // Installed before the share, so the WeChat entry in the share popup resolves to an
        // activity.
        HealthSteps.weChatInstalled(app.app);
        HealthHistoryListFragment page = history(HealthHistoryListFragment.class);
        ExpandableListView list = page.getExpandableListView();
        app.await(() -> list.getExpandableListAdapter().getGroupCount() == 3, 5000);   // the records, after the user's card
        // Rows 0 and 2 are the outer two of the three records. The days between them, 4 − 0 = 4,
        // give the "4天" checked below.
        row(list, 0, R.id.activity_main_healthv2_history_list_group_cbSelect_re).performClick();
        row(list, 2, R.id.activity_main_healthv2_history_list_group_cbSelect_re).performClick();
        app.clickInPopup(R.id.share_popup_wechat);

        assertEquals("4天", ((TextView) page.getView().findViewById(R.id.tvDay)).getText().toString());
        // app.outside holds the intents sent out of the app; the last one is the share.
        Intent shared = app.outside.get(app.outside.size() - 1);
        assertEquals("com.tencent.mm", shared.getPackage());
        // The points arrive from the server after the share, so the test polls for 10.
        assertTrue(app.await(() -> HealthSteps.points(backend.server, PHONE) == 10, 3000));
    }

    @Test
    public void theCheckInCardComparesTheFirstAndLatestMeasurementsAndIsPosted() {
        // The first measurement is 2 days ago and the latest today. The card shows 2 − 0 = "2天"
        // between them, and the post counts the days inclusively as day 3.
        measuredDaysAgo(2, 1, 0);
        HealthSteps.switchTo(app, main, "小纤");   // the tab reloads: the days of losing weight
        HealthHistoryListFragment page = history(HealthHistoryListFragment.class);
        // ivDaKa is the check-in button on the list page.
        page.getView().findViewById(R.id.ivDaKa).performClick();

        // A long wait: the editor opens only after the page has fetched both the first and the
        // latest record from the server.
        CommitActivity commit = app.until(CommitActivity.class, 10000);   // once the server's first and latest have been shown
        assertEquals("2天", ((TextView) page.getView().findViewById(R.id.tvDay)).getText().toString());
        assertTrue(commit.getIntent().getStringExtra("description_content").startsWith("「 减脂第3天 」减脂"));
    }

    @Test
    public void aDayPickedInTheCalendarListsThatDaysMeasurements() {
        // This test does not use measuredDaysAgo. Both readings fall on the 1st of the current
        // month, so they show in the month the calendar opens on.
        main = HealthSteps.onHealthTab(app, backend.server, PHONE);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Two readings on the same day, 07:00 and 19:00, so that day's list should have two
        // groups.
        HealthSteps.measured(backend.server, PHONE, "小纤", first + " 07:00:00", 70, 30);
        HealthSteps.measured(backend.server, PHONE, "小纤", first + " 19:00:00", 70.6, 30);
        HealthHistoryDayFragment page = history(HealthHistoryDayFragment.class);
        // Switches the day page to its calendar, then waits for the month views to be laid out
        // before the cells are searched.
        app.click(R.id.activity_main_healthv2_history_calendarMode).run(1000);

        day(page, "1").performClick();
        app.await(() -> page.getExpandListView().getExpandableListAdapter().getGroupCount() == 2, 5000);
        assertEquals(2, page.getExpandListView().getExpandableListAdapter().getGroupCount());
        // The 2nd has no readings. The page should toast and hide its list rather than keep the
        // 1st's rows.
        day(page, "2").performClick();
        app.await(() -> "当天没有测量数据".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("当天没有测量数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.getExpandListView().getVisibility());
    }

    /** The cell of the day in the month on show (its first cell with that number). */
    private static View day(HealthHistoryDayFragment page, String day) {
        // The calendar holds several month views side by side. The month on show is the one whose
        // left edge equals the calendar's horizontal scroll.
        CalendarDateView calendar = page.getCalendarDateView();
        for (int i = 0; i < calendar.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) calendar.getChildAt(i);
            if (month.getLeft() == calendar.getScrollX()) {
                for (int j = 0; j < month.getChildCount(); j++) {
                    if (day.equals(((TextView) month.getChildAt(j).findViewById(R.id.text)).getText().toString())) {
                        return month.getChildAt(j);
                    }
                }
            }
        }
        // Fails with the day's number when no cell in the month on show carries it.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void theTrendChartDrawsADayAPointOverTheLastYear() {
        // Of the three seeded days, 400 days ago falls outside the last year. Only 3 and 1 days
        // ago should be drawn.
        measuredDaysAgo(400, 3, 1);
        // A second reading 1 day ago, at 20:00 with 28 % fat, is later than the 08:00 one with 30
        // %.
        HealthSteps.measured(backend.server, PHONE, "小纤", LocalDate.now().minusDays(1) + " 20:00:00", 68, 28);
        HealthHistoryChartFragment page = history(HealthHistoryChartFragment.class);
        app.click(R.id.activity_main_healthv2_history_ChartMode);
        // The chart has data only once the server's trend has come back.
        app.await(() -> page.getChart02().getData() != null, 5000);   // the trend the server worked out

        LineDataSet fat = (LineDataSet) page.getChart02().getData().getDataSets().get(0);
        assertEquals(2, fat.getValues().size());   // 3 and 1 days ago; the later of that day
        // The fat percentage is drawn as a fraction: 28 becomes 0.28, from the 20:00 reading
        // rather than the 08:00 one.
        assertEquals(0.28f, fat.getValues().get(1).getY(), 0.001f);
    }
}
