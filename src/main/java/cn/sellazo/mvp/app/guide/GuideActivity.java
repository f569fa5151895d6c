/*
 * Activity for the first-run guide. It supplies the layout that holds a ViewPager and a container
 * for the page dots. In inject it creates GuidePresenter and starts it; the presenter builds the
 * pages, the dots and the click handling through the two getters. The only setup the activity does
 * itself is painting the status bar white.
 */
package cn.sellazo.mvp.app.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideView {
    @InjectView(R.id.ac_guide_vp)
     ViewPager ac_guide_vp;

    @InjectView(R.id.ac_guide_dot_lin)
     LinearLayout ac_guide_dot_lin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 fills the pager and the dot container at once, using getPager and getDotLayout.
        this.presenter = new GuidePresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        //更改状态栏颜色
        StatusBarUtil.setColor(this, R.color.white);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {

    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public ViewPager getPager() {
        return ac_guide_vp;
    }

    @Override
    public LinearLayout getDotLayout() {
        return ac_guide_dot_lin;
    }
}
