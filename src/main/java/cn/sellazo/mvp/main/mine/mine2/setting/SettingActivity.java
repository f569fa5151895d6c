/*
 * Settings screen that ties its layout to a SettingPresenter and sends taps to it. The base class
 * drives setup through getLayoutId, inject, initViews and initListeners. inject builds the
 * presenter and at once calls onStart2, which reads the cache size and writes it into the label
 * returned by getCacheTextView, so that label has to be available when inject runs. Each
 * registered click arrives in onClickEvent, which closes the screen, clears the cache, opens the
 * about page or asks before logging out.
 */
package cn.sellazo.mvp.main.mine.mine2.setting;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.AccountUtil;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @InjectView(R.id.activity_main_mine2_setting_psw)//密码管理
    CardView activity_main_mine2_setting_psw;
    @InjectView(R.id.activity_main_mine2_setting_clearcache)//清除缓存
    CardView activity_main_mine2_setting_clearcache;
    @InjectView(R.id.activity_main_mine2_setting_aboutUs)//关于我们
    CardView activity_main_mine2_setting_aboutUs;
    @InjectView(R.id.activity_main_mine2_setting_tvLogout)//退出登陆
    TextView activity_main_mine2_setting_tvLogout;
    @InjectView(R.id.activity_main_mine2_setting_cache)//缓存数量
    TextView activity_main_mine2_setting_cache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_setting;
    }

    @Override
    protected void inject(InitParams params) {
        // The activity serves as both the Context and the SettingView that the presenter calls
        // back into.
        presenter = new SettingPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("设置", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // This activity is the listener for every view registered here, so each tap is handled by
        // onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_main_mine2_setting_psw.setOnClickListener(this);
        activity_main_mine2_setting_clearcache.setOnClickListener(this);
        activity_main_mine2_setting_aboutUs.setOnClickListener(this);
        activity_main_mine2_setting_tvLogout.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void onClickEvent(View view) {
        // An id with no matching case leaves the switch without any action.
        switch (view.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.activity_main_mine2_setting_clearcache:
                presenter.initDialog();
                break;
            case R.id.activity_main_mine2_setting_aboutUs:
                presenter.openAboutPage();
                break;
            case R.id.activity_main_mine2_setting_tvLogout:
                // Logout runs only from onConfirm, and cancelling closes the dialog with the
                // account unchanged.
                ShopDialogs.getInstance().showConfirmDialog(this, "提示", "您确定退出账户吗？", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        AccountUtil.logout(SettingActivity.this);
                    }
                    @Override
                    public void onCancel() {  }
                });
                break;
        }
    }

    @Override
    public TextView getCacheTextView() {
        return activity_main_mine2_setting_cache;
    }


}
