/*
 * Screen for a single rent item. It binds its picture, name and button, then builds a
 * RentingPresenter that fills them from the launching intent. Title bar and button clicks are sent
 * to the presenter, or they close the screen. The picture and name widgets reach the presenter
 * through the RentingView getters.
 */
package cn.sellazo.mvp.main.shop.rent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

/**
 * 功能：体脂秤详情
 */
public class RentingActivity extends BaseActivity<RentingPresenter> implements RentingView{
    @InjectView(R.id.ivPic)
    ImageView ivPic;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.btnGet)
    Button btnGet;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_renting;
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void inject(InitParams params) {
        // presenter.onStart2() reads ivPic and tvName through RentingView, so those fields must
        // already be bound when this runs.
        presenter = new RentingPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // The title bar is built on rootView with back and warn images. initListeners reads those
        // images back from TitleBar, so they must exist by then.
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("体脂秤", getResources().getColor(R.color.blank))
                .setRightImageResource(R.mipmap.img_warn);
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);
        // btnGet is registered with this activity as well, so its taps reach onClickEvent under
        // its own id.
        btnGet.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        // Clicks are dispatched by view id. The back image finishes the current screen, the right
        // title image opens the explain screen through initDialog, and btnGet moves on to the
        // receive screen.
        switch (v.getId()) {
            case R.id.title_leftImage://返回
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.title_rightImage://租秤说明
                presenter.initDialog();
                break;
            case R.id.btnGet:
                presenter.openReceive();
                break;
            default:
                break;
        }
    }

    @Override
    public ImageView getPicView() {
        // Handed to the presenter, which loads the item's default picture into it.
        return ivPic;
    }

    @Override
    public TextView getNameView() {
        // Handed to the presenter, which sets the item's product name on it.
        return tvName;
    }
}
