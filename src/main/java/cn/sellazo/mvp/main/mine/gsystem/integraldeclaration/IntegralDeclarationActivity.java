/*
 * Screen that explains points and levels. It binds the level chart, the tips text and the header
 * image, and hands them to IntegralDeclarationPresenter through the IntegralDeclarationView
 * getters. The presenter is created and run in inject, and it fills all three views from an intent
 * extra. initViews sets up a title bar with a back image, and a click on that image finishes the
 * screen.
 */
package cn.sellazo.mvp.main.mine.gsystem.integraldeclaration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.mvp.main.mine.gsystem.integraldeclaration.view.LvView;

public class IntegralDeclarationActivity extends BaseActivity<IntegralDeclarationPresenter> implements IntegralDeclarationView{
    @InjectView(R.id.activity_gsystem_integral_declartion_lv)
    LvView activity_gsystem_integral_declartion_lv;
    @InjectView(R.id.activity_gsystem_integral_declartion_tips)
    TextView activity_gsystem_integral_declartion_tips;
    @InjectView(R.id.activity_gsystem_integral_declartion_header)
    ImageView activity_gsystem_integral_declartion_header;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gsystem_integral_declartion;
    }

    @Override
    protected void inject(InitParams initParams) {
        // onStart2 reads the views through the getters right away, so the annotated fields must
        // already be bound when inject runs.
        presenter=new IntegralDeclarationPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // The title text "积分说明" means points explanation.
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).
                setCenterText("积分说明", this.getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The activity is the click listener, so taps on the title bar's left image reach
        // onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
    }

    /**
     * Nothing is loaded here, because the presenter fills the views from the intent in onStart2.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        // Only the title bar's back image is handled, and it closes the current screen through
        // AppManager.
        switch (v.getId()){
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
        }

    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public LvView getLvView() {
        return activity_gsystem_integral_declartion_lv;
    }

    @Override
    public TextView getTipsView() {
        return activity_gsystem_integral_declartion_tips;
    }

    @Override
    public ImageView getHeaderImage() {
        return activity_gsystem_integral_declartion_header;
    }
}
