/*
 * Screen showing the refund progress of a rental order, with a step bar, a line view and the
 * product price. The presenter made in inject loads the order from the intent, requests the
 * progress, and fills the bar and the price through the ProgressView2 getters. The activity itself
 * handles the back button and sizes the line once the step bar has been measured.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.progress;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.TitleBar;

public class ProgressActivity extends BaseActivity<ProgressPresenter> implements ProgressView2 {
    @InjectView(R.id.vline)
    View vline;
    @InjectView(R.id.mpvPregress)
    MProgressView mpvPregress;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;

    @Override protected int getLayoutId() {
        return R.layout.activity_shop_renting_progress;
    }

    @Override protected void inject(InitParams params) {
        presenter = new ProgressPresenter(this, this);
        presenter.onStart2();
    }

    @Override protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("查看退款进度", getResources().getColor(R.color.blank));
    }

    @Override protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);

        mpvPregress.setOnSizeChange(new MProgressView.OnSizeChangeListener() {
            @Override public void onSizeChange(int length) {
                LogUtils.log(length + "lineWidth");
                // The line's parent must be a RelativeLayout for this cast. The line is set to the
                // reported length and centered, for example 870 pixels wide for a 1080-pixel bar
                // when 20 dp is 60 pixels.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vline.getLayoutParams();
                lp.width = length;
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                vline.setLayoutParams(lp);
            }
        });
    }

    @Override protected void initData() {

    }

    @Override protected boolean isSkipStatistics() {
        return false;
    }

    @Override protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
        }
    }

    @Override public MProgressView getProgressView() {
        return mpvPregress;
    }

    @Override public TextView getPriceView() {
        return tvPrice;
    }
}
