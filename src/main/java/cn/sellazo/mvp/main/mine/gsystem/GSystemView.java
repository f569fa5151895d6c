/*
 * Contract GSystemPresenter uses to reach the task list, the streak, grade and next-level texts,
 * the sign-in text and the level bar.
 */
package cn.sellazo.mvp.main.mine.gsystem;

import android.widget.ListView;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.mvp.main.mine.gsystem.view.SingleLvView;

public interface GSystemView extends BaseView{

    ListView getListView();

    TextView getCumulDaysView();

    TextView getGradeView();

    TextView getSignButton();

    TextView getNextGradeIntegralView();

    SingleLvView getSingleListView();
}
