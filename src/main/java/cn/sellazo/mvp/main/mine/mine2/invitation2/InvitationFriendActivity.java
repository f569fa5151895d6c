/*
 * Shows the invite-a-friend screen and passes user input to InvitationFriendPresenter. inject
 * creates the presenter with the activity as both Context and view, and asks it to fetch user info
 * at once. The presenter later fills the QR code and background images through the getters here.
 * The two text views pick a share mode: tvUrl shares a link (type 1) and tvEwm shares an image of
 * rlShare (type 2).
 */
package cn.sellazo.mvp.main.mine.mine2.invitation2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;

public class InvitationFriendActivity extends BaseActivity<InvitationFriendPresenter> implements InvitationFriendView {
    @InjectView(R.id.title_leftImage)
    ImageView title_leftImage;

    @InjectView(R.id.ivEwm)
    ImageView ivEwm;
    @InjectView(R.id.tvUrl)
    TextView tvUrl;
    @InjectView(R.id.tvEwm)
    TextView tvEwm;
    @InjectView(R.id.ivBg)
    ImageView ivBg;
    @InjectView(R.id.rlShare)
    RelativeLayout rlShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine2_invitation2;
    }


    @Override
    protected void inject(InitParams param) {
        presenter = new InvitationFriendPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Casting null to View fixes which setTranslucentForView signature the call binds to.
        StatusBarUtil.setTranslucentForView(this, (View) null);
        title_leftImage.setOnClickListener(this);
        tvUrl.setOnClickListener(this);
        tvEwm.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        // A share tap made before user info has arrived only starts a reload in the presenter, and
        // the user has to tap again to share.
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.tvUrl:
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

    /**
     * The presenter loads the card URL image into ivEwm and the background URL image into ivBg. It
     * also snapshots rlShare for an image share.
     */
    @Override
    public ImageView getQrCodeView() {
        return ivEwm;
    }

    @Override
    public ImageView getBackgroundView() {
        return ivBg;
    }

    @Override
    public RelativeLayout getShareLayout() {
        return rlShare;
    }

}
