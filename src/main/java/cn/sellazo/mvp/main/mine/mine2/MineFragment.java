/*
 * Backs the screen built from layout activity_main_mine2, whose views are bound into the annotated
 * fields. initViews creates a Mine2Presenter with the activity and this fragment and calls its
 * onStart2. initData registers the fragment as the click listener on seven views, and onClickEvent
 * turns each click into a presenter call chosen by view id. The MineView getters hand single
 * widgets back to whoever holds this fragment as its view. presenter is assigned only in
 * initViews, so onClickEvent and openCloudService rely on that having run.
 */
package cn.sellazo.mvp.main.mine.mine2;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;

public class MineFragment extends BaseFragment<Mine2Presenter> implements MineView {

    /**
     * Each field is filled from the view with the annotated id and must stay non-private, because
     * the binding code in the same package assigns it directly.
     */
    @InjectView(R.id.activity_main_mine2_msgNum)
    TextView activity_main_mine2_msgNum;
    @InjectView(R.id.activity_main_mine2_fansNum)
    TextView activity_main_mine2_fansNum;
    @InjectView(R.id.activity_main_mine2_followNum)
    TextView activity_main_mine2_followNum;
    @InjectView(R.id.activity_main_mine2_friend_ll)
    LinearLayout activity_main_mine2_friend_ll;
    @InjectView(R.id.activity_main_mine2_fan_ll)
    LinearLayout activity_main_mine2_fan_ll;
    @InjectView(R.id.activity_main_mine2_gv)
    GridView activity_main_mine2_gv;
    @InjectView(R.id.activity_main_mine2_friend_re)
    RelativeLayout activity_main_mine2_friend_re;
    @InjectView(R.id.activity_main_mine2_fan_re)
    RelativeLayout activity_main_mine2_fan_re;
    @InjectView(R.id.activity_main_mine2_msg_re)
    RelativeLayout activity_main_mine2_msg_re;
    @InjectView(R.id.activity_main_mine2_intro_ll)
    RelativeLayout activity_main_mine2_intro_ll;
    @InjectView(R.id.activity_main_mine2_ivHeader)
    ImageView activity_main_mine2_ivHeader;
    @InjectView(R.id.activity_main_mine2_tvName)
    TextView activity_main_mine2_tvName;
    @InjectView(R.id.activity_main_mine2_jianjie)
    TextView activity_main_mine2_jianjie;
    @InjectView(R.id.activity_main_mine2_adress)
    TextView activity_main_mine2_adress;
    @InjectView(R.id.activity_mine2_ib_code)
    ImageView ivCode;
    @InjectView(R.id.tvAdd)
    TextView tvAdd;
    @InjectView(R.id.ivSetting)
    ImageView ivSetting;

    @Override
    protected int getLayoutId() {
        // Every id bound by the injector must exist in this layout for binding to succeed.
        return R.layout.activity_main_mine2;
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void initViews() {
        // The presenter receives the host activity and this fragment as its MineView; presenter
        // stays null until this line runs.
        presenter = new Mine2Presenter(getActivity(), this);
        presenter.onStart2();

    }

    /**
     * Listeners are registered in initData instead.
     */
    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // The seven views registered here are exactly the seven ids onClickEvent handles.
        activity_main_mine2_friend_re.setOnClickListener(this);
        activity_main_mine2_fan_re.setOnClickListener(this);
        activity_main_mine2_msg_re.setOnClickListener(this);
        activity_main_mine2_intro_ll.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivCode.setOnClickListener(this);
    }

    @Override
    protected void onClickEvent(View v) {
        // Each case only forwards to a presenter call; an id outside these seven does nothing,
        // since there is no default branch.
        switch (v.getId()) {
            case R.id.activity_main_mine2_msg_re:
                presenter.openMessages();
                break;
            case R.id.activity_main_mine2_friend_re:
                presenter.initDialog();
                break;
            case R.id.activity_main_mine2_fan_re:
                presenter.getAddressView();
                break;
            case R.id.activity_mine2_ib_code:
                presenter.getMsgNumView();
                break;
            case R.id.tvAdd:
                presenter.getFollowNumView();
                break;
            case R.id.ivSetting:
                presenter.getFansNumView();
                break;
            case R.id.activity_main_mine2_intro_ll:
                presenter.getGridView();
                break;
        }
    }


    /**
     * Each MineView getter returns one bound field and does nothing else, so calling it has no
     * side effects; the result is only non-null between inject and reset.
     */
    @Override
    public ImageView onPause2() {
        return activity_main_mine2_ivHeader;//头像
    }

    @Override
    public TextView onStart2() {
        return activity_main_mine2_tvName;//昵称
    }

    @Override
    public TextView initDialog() {
        return activity_main_mine2_jianjie;
    }//简介

    @Override
    public TextView getFollowNumView() {
        return activity_main_mine2_followNum;

    }

    @Override
    public TextView getFansNumView() {
        return activity_main_mine2_fansNum;
    }

    @Override
    public TextView getMsgNumView() {
        return activity_main_mine2_msgNum;
    }

    @Override
    public GridView getGridView() {
        return activity_main_mine2_gv;
    }

    @Override
    public TextView getAddressView() {
        return activity_main_mine2_adress;
    }

    @Override
    public ImageView getCodeView() {
        return ivCode;
    }

    /**
     * Forwards to the presenter's initExtras, so initViews must already have created the
     * presenter.
     */
    public void openCloudService() {
        presenter.initExtras();
    }
}
