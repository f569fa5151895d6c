/*
 * Shows the body-fat partner agreement screen: a title bar with a back arrow and three tappable
 * text links, each routed through onClickEvent to BodyFatPresenter. The presenter is created in
 * inject and started at once. The agreement view it can reach through BodyFatView is one of the
 * injected fields.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class BodyFatAgreeActivity extends BaseActivity<BodyFatPresenter> implements BodyFatView{

    @InjectView(R.id.activity_shop_bodyfat_agreement_agreement)
    TextView activity_shop_bodyfat_agreement_agreement;
    @InjectView(R.id.activity_shop_bodyfat_guifan)
    TextView activity_shop_bodyfat_guifan;
    @InjectView(R.id.activity_shop_bodyfat_tuihuan)
    TextView activity_shop_bodyfat_tuihuan;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_bodyfat_agreement;
    }

    @Override
    protected void inject(InitParams params) {
        // The activity passes itself both as the Context and as the view, so the presenter
        // navigates from this screen.
        presenter=new BodyFatPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // initListeners reads the back image from TitleBar statically, so it depends on this
        // create call having built the bar for this root view.
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("云帆体脂师合作协议", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_bodyfat_agreement_agreement.setOnClickListener(this);
        activity_shop_bodyfat_guifan.setOnClickListener(this);
        activity_shop_bodyfat_tuihuan.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        // The back arrow finishes this screen, the two policy links open MixWebViewActivity pages,
        // and the agreement link moves on to real-name authentication.
        switch (v.getId()){
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_shop_bodyfat_guifan:
                presenter.initDialog();
                break;
            case R.id.activity_shop_bodyfat_tuihuan:
                presenter.openTuihuan();
                break;
            case R.id.activity_shop_bodyfat_agreement_agreement:
                presenter.openAuthentication();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public TextView getAgreementText() {
        // Exposed through BodyFatView so the presenter can reach the agreement link without
        // depending on the activity type.
        return activity_shop_bodyfat_agreement_agreement;
    }

}
