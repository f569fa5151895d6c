/*
 * Shows agreement text on a screen whose title bar has a back arrow that closes it. inject builds
 * the presenter with this activity as both context and view and starts it at once. initViews
 * builds the title bar, and initListeners points the bar's left image at this activity.
 * getContentTextView hands the bound text view out through AgreementView.
 */
package cn.sellazo.mvp.user.agreement;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementView {

    @InjectView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new AgreementPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_back)
                .setCenterText("注册协议", getResources().getColor(R.color.white));
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrent();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public TextView getContentTextView() {
        return tvContent;
    }

}
