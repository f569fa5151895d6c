/*
 * Shows a titled screen whose ViewPager pages through usage-instruction images supplied by the
 * presenter. The base activity's hooks give the layout id and create the presenter in inject, and
 * then call its onStart2 right away. onStart2 reaches back through getViewPager to install the
 * adapter, so ac_guide_vp must already be bound when inject runs. The back arrow in the title bar
 * closes the screen through AppManager.
 */
package cn.sellazo.mvp.main.healthv2.usexplain;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

/**
 * 使用说明界面
 */

public class UsexplainActivity extends BaseActivity<UsexplainPresenter> implements UsexplainView {

    @InjectView(R.id.ac_guide_vp)
    ViewPager ac_guide_vp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv2_usexplain;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new UsexplainPresenter(UsexplainActivity.this, this);
        //启动
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("体脂称使用方法", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // Registers this activity as the listener, so taps on the title bar's left image arrive in
        // onClickEvent below.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Closing goes through the shared AppManager instead of calling finish on this
                // activity directly.
                AppManager.getInstance().finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public ViewPager getViewPager() {
        return ac_guide_vp;
    }
}
