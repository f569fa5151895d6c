/*
 * Screen that shows a single explanation image under a title bar with a back button. It binds
 * ivExplain and builds an ExplainPresenter that resizes that image. It finishes itself when the
 * title bar's left image is tapped.
 */
package cn.sellazo.mvp.main.shop.rent.explain;

import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

/**
 * 功能：租秤说明
 */
public class ExplainActivity extends BaseActivity<ExplainPresenter> implements ExplainView {

    @InjectView(R.id.ivExplain)
    ImageView ivExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_renting_explain;
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void inject(InitParams params) {
        // presenter.onStart2() resizes ivExplain, so the view must already be bound here.
        presenter = new ExplainPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Only a back image and title are set on this bar, which matches initListeners registering
        // only the left image.
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("租称说明", getResources().getColor(R.color.blank));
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
        // Any click other than the title bar's left image falls through and does nothing.
        switch (v.getId()) {
            case R.id.title_leftImage://返回
                AppManager.getInstance().finishCurrentActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public ImageView getImageView() {
        // Handed to the presenter, which resizes it to a square half the screen width.
        return ivExplain;
    }

}
