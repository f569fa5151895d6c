/*
 * Runs the calendar page: it draws calendar cells and queries one day's evaluation records when a
 * day is tapped or the page is refreshed. The records appear in an expandable list that keeps one
 * group open. Query and delete requests reply through messageHandler into processMessage, as
 * message 517 and 294. Deletion takes two steps: deleteEvaluat stores selectedPosition and asks
 * for confirmation, and the 294 reply removes that row, so the list must not change between the
 * two.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.mvp.main.healthv2.history.adapter.HistoryAdapter;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBeanArray;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;

import java.util.Date;

public class HealthHistoryDayPresenter extends BasePresenter<HealthHistoryDayView> implements ExpandableListView.OnGroupExpandListener {
    private HistoryAdapter adapter;
    /**
     * Row awaiting a delete reply; a second delete before the first reply overwrites it.
     */
    private int selectedPosition;
    /**
     * True until the first 517 reply of any outcome, so a failed first load stays silent.
     */
    private boolean firstLoad = true;

    public HealthHistoryDayPresenter(Context context, HealthHistoryDayView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getExpandListView().setOnGroupExpandListener(this);
        view.getCalendarDateView().setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Cells are reused; only a new one is inflated and sized to a 48dp square.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext())
                            .inflate(R.layout.activity_main_healthv2_history_calendar_item, null);
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 48.0F), DensityUtils.dpToPx(context, 48.0F)));
                }
                TextView tv = (TextView) convertView.findViewById(R.id.text);
                tv.setText(bean.day + "");
                if (bean.mothFlag != 0)//使具有不同月份意义的日期文字呈现不同颜色
                    tv.setTextColor(context.getResources().getColorStateList(R.color.text_calendar_next));
                else
                    tv.setTextColor(context.getResources().getColorStateList(R.color.text_calendar_curr));
                return convertView;
            }
        });
        view.getCalendarDateView().setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {
                LogUtils.log(GsonUtils.toJson2(bean) + "======");
                // The month is zero-padded, so month 3 shows as 03.
                view.getTitleView().setText(bean.year + "年/" + formatTwoDigits(bean.moth) + "月");
                showDialog("加载中...");
                // The date sent is year, month and day joined by dashes, with month and day
                // padded; month 3 and day 5, for example, give -03-05 after the year.
                netManager.appqueryEvaluatOneDay(AppConfig.UserSession.getSubId(), bean.year + "-" + formatTwoDigits(bean.moth) + "-" + formatTwoDigits(bean.day), messageHandler);
            }
        });
        int[] ints = CalendarUtil.getYMD(new Date());
        view.getTitleView().setText(ints[0] + "年/" + ints[1] + "月");
        adapter = new HistoryAdapter(context, HealthHistoryDayPresenter.this);
        view.getExpandListView().setAdapter(adapter);
        // The indicator bounds run from screenWidth minus 60dp to screenWidth minus 30dp, a 30dp
        // band near the right edge.
        view.getExpandListView().setIndicatorBounds(AppConfig.screenWidth - DensityUtils.dpToPx(context, 60.0F), AppConfig.screenWidth - DensityUtils.dpToPx(context, 30.0F));
    }

    /**
     * Queries today's date in yyyy-MM-dd form; the title is left as is, so it may still show a
     * month tapped earlier.
     */
    public void initDialog() {
        showDialog("加载中...");
        netManager.appqueryEvaluatOneDay(AppConfig.UserSession.getSubId(), DateUtil.getNowWithPattern("yyyy-MM-dd"), messageHandler);
    }


    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 517:// one-day evaluation query result
                // A null reply means the request failed, so the list is emptied and hidden.
                if (msg.obj == null) {
                    showToast("网络异常");
                    adapter.setBeans(null);
                    view.getExpandListView().setVisibility(View.GONE);
                } else {
                    BaseBean baseBean = (BaseBean) msg.obj;
                    // Only code 200 shows the list, filled from the reply's array; other codes
                    // hide and empty it, and the server message is shown as a toast only after the
                    // first load.
                    if ("200".equals(baseBean.getCode())) {
                        view.getExpandListView().setVisibility(View.VISIBLE);
                        EvaluatBeanArray array = (EvaluatBeanArray) baseBean.getData();
                        adapter.setBeans(array.getArray());
                    } else {
                        view.getExpandListView().setVisibility(View.GONE);
                        adapter.setBeans(null);
                        if (!firstLoad) {
                            showToast(baseBean.getMessage());
                        }
                    }
                }
                // Cleared after every 517 reply, whatever the outcome.
                firstLoad = false;
                break;
            case 294:// delete result
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT baseBean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(baseBean.getCode())) {
                        // Removes by the stored index, not by id, so it assumes the beans still
                        // sit in the order they had when the delete was confirmed.
                        adapter.getBeans().remove(selectedPosition);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(baseBean.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group so only the expanded one stays open, then scrolls it into
        // view.
        int groupCount = view.getExpandListView().getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {// 关闭其他分组
                view.getExpandListView().collapseGroup(i);
            }
        }

        view.getExpandListView().setSelection(groupPosition);
    }

    public void deleteEvaluat(final int position) {
        // Nothing to delete when the adapter or its list is missing or empty; selectedPosition
        // stays unchanged.
        if (adapter == null || adapter.getBeans() == null || adapter.getBeans().size() == 0) {
            return;
        }
        selectedPosition = position;
        ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确认删除此条记录?", true, "取消", "确定", new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showDialog("删除中...");
                // Uses the dataId of the bean at position; cancelling sends nothing.
                netManager.appdeleteEvaluatData(AppConfig.UserSession.getSubId(), ((EvaluatBean) adapter.getBeans().get(position)).getDataId(), messageHandler);
            }
        });

    }

    private String formatTwoDigits(int t) {
        // Pads values below 10: 7 gives 07, and 12 stays 12.
        return t < 10 ? "0" + t : t + "";
    }

}
