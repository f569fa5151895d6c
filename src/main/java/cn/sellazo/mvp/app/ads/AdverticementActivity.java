/*
 * Activity for the splash advertisement. It supplies the layout and, in inject, creates and starts
 * AdsPresenter. It makes itself the click listener for the skip button and the ad image and hands
 * those clicks to the presenter. The presenter reaches both views through the AdsView getters.
 */
package cn.sellazo.mvp.app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;

public class AdverticementActivity extends BaseActivity<AdsPresenter> implements AdsView {

    @InjectView(R.id.activity_ads_tvTime)
     Button activity_ads_time;
    @InjectView(R.id.activity_ads_img)
     ImageView activity_ads_img;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 starts the countdown and the network request straight away. Their callbacks
        // reach the views through getSkipButton and getAdImage.
        this.presenter = new AdsPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Both views report clicks to this activity. onClickEvent tells them apart by id.
        activity_ads_time.setOnClickListener(this);
        activity_ads_img.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_ads_tvTime:
                // Skipping runs the same routing as the end of the countdown, and that routing
                // cancels the timer.
                presenter.initDialog();
                break;
            case R.id.activity_ads_img:
                // This does nothing until a notice with an image has loaded.
                presenter.openAdLink();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public ImageView getAdImage() {
        return activity_ads_img;
    }

    @Override
    public Button getSkipButton() {
        return activity_ads_time;
    }
}
