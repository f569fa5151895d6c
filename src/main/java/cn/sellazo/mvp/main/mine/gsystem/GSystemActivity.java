/*
 * Screen that shows the user's growth level, sign-in streak and task list, handing all data work
 * to GSystemPresenter. inject creates the presenter and calls its onStart2 right away, which reads
 * the list, level bar and text views through the GSystemView getters, so the injected fields must
 * be bound by then. onClickEvent routes clicks on the sign-in text and the title bar's right image
 * to the presenter, and a click on the back image closes the screen.
 */
package cn.sellazo.mvp.main.mine.gsystem;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.mvp.main.mine.gsystem.view.SingleLvView;

public class GSystemActivity
        extends BaseActivity<GSystemPresenter>
        implements GSystemView{
    @InjectView(R.id.activity_gsystem_lv)
    ListView activity_gsystem_lv;
    @InjectView(R.id.activity_gsystem_qiandao)
    TextView activity_gsystem_qiandao;
    @InjectView(R.id.activity_gsystem_cumulDays)
    TextView activity_gsystem_cumulDays;
    @InjectView(R.id.activity_gsystem_grade)
    TextView activity_gsystem_grade;
    @InjectView(R.id.activity_gsystem_to_nextGrade_integral)
    TextView activity_gsystem_to_nextGrade_integral;
    @InjectView(R.id.activity_gsystem_single_singlelv)
    SingleLvView activity_gsystem_single_singlelv;
    @Override protected int getLayoutId() {
        return R.layout.activity_gsystem;
    }

    @Override protected void inject(InitParams params) {
        // The activity is passed both as the Context and as the GSystemView the presenter fills
        // in.
        this.presenter = new GSystemPresenter(this, this);
        presenter.onStart2();
    }

    @Override protected void initViews() {
        // The right image set here is the one whose clicks open the points explanation.
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("成长体系", this.getResources().getColor(R.color.blank))
                .setRightImageResource(R.mipmap.icon_healthv2_sgroup_tanhao_gray);
    }

    @Override protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);
        // The sign-in text stays clickable in both states; the presenter decides whether a click
        // claims points or shows the task rules.
        activity_gsystem_qiandao.setOnClickListener(this);
    }

    @Override protected void initData() {

    }

    @Override protected void onClickEvent(View v) {
        switch (v.getId()){
            // The presenter checks that the sign-in task has loaded and shows a toast if it has
            // not.
            case R.id.activity_gsystem_qiandao:
                presenter.initDialog();
                break;
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.title_rightImage:
                // Opens the explanation only once grade data is loaded; otherwise the click does
                // nothing.
                presenter.showIntegralDeclaration();
                break;
        }
    }

    @Override protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * These getters expose the bound views to GSystemPresenter; getSignButton returns the sign-in
     * text, which the presenter makes visible and relabels once data arrives.
     */
    @Override public ListView getListView() {
        return activity_gsystem_lv;
    }

    @Override public TextView getCumulDaysView() {
        return activity_gsystem_cumulDays;
    }

    @Override public TextView getGradeView() {
        return activity_gsystem_grade;
    }

    @Override public TextView getSignButton() {
        return activity_gsystem_qiandao;
    }

    @Override public TextView getNextGradeIntegralView() {
        return activity_gsystem_to_nextGrade_integral;
    }

    @Override public SingleLvView getSingleListView() {
        return activity_gsystem_single_singlelv;
    }
}
