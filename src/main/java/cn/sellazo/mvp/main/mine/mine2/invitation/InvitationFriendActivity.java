/*
 * Invite-a-friend screen. It shows the user's QR card image and offers two share actions. The
 * activity wires clicks and exposes the QR ImageView. InvitationFriendPresenter loads the user
 * info at start-up, fills that image, and builds the shares. A share tapped before the info has
 * loaded triggers a reload instead of sharing.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;

/**
 * 邀请好友
 */

public class InvitationFriendActivity extends BaseActivity<InvitationFriendPresenter> implements InvitationFriendView {

    @InjectView(R.id.title_leftImage)
    ImageView title_leftImage;
    @InjectView(R.id.ivEwm)
    ImageView ivEwm;
    @InjectView(R.id.tvUrl)
    TextView tvUrl;
    @InjectView(R.id.tvEwm)
    TextView tvEwm;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_invitation;
    }

    @Override
    protected void inject(InitParams params) {
        // Created and started during injection, so the user-info request is sent as soon as the
        // screen is set up.
        presenter=new InvitationFriendPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // All three views route to onClickEvent through this activity as the listener, so each id
        // must have a case there.
        title_leftImage.setOnClickListener(this);
        tvUrl.setOnClickListener(this);
        tvEwm.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        //设置状态栏颜色
        StatusBarUtil.setColor(this, R.color.green_color3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishActivity();
                break;
            case R.id.tvUrl:
                // 1 selects the invite-link share and 2 selects the card-image share; the
                // presenter ignores any other number.
                presenter.share(1);
                break;
            case R.id.tvEwm:
                presenter.share(2);
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public ImageView getQrImageView() {
        // The presenter loads the downloaded card image into this view.
        return ivEwm;
    }
}
