/*
 * Hosts a profile screen built from layout activity_main_mine3, with avatar, name, introduction,
 * follow, fan and point counters, plus a set of tappable rows. initViews creates the presenter,
 * and initListeners registers the fragment as click listener on fourteen views. onClickEvent maps
 * each view id to one presenter navigation or request. The getters implement Mine3View so the
 * presenter can write network results into the widgets, and they return the same fields that the
 * view injector fills and resets.
 */
package cn.sellazo.mvp.main.mine.mine3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;

public class Mine3Fragment extends BaseFragment<Mine3Presenter> implements Mine3View {

    @InjectView(R.id.tvAdd)
    TextView tvAdd;
    @InjectView(R.id.rlIntegralTask)
    RelativeLayout rlIntegralTask;
    @InjectView(R.id.rlIntegralShop)
    RelativeLayout rlIntegralShop;
    @InjectView(R.id.rlRecommend)
    RelativeLayout rlRecommend;
    /**
     * Container of the recommender row. The presenter makes it visible only when the user-data
     * reply reports isTop "0".
     */
    @InjectView(R.id.llRecommend)
    LinearLayout llRecommend;
    @InjectView(R.id.rlIntivition)
    RelativeLayout rlIntivition;
    @InjectView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @InjectView(R.id.tvIntegralNum)
    TextView tvIntegralNum;
    @InjectView(R.id.tvFollowNum)
    TextView tvFollowNum;
    @InjectView(R.id.tvFansNum)
    TextView tvFansNum;
    @InjectView(R.id.rlIntegralNum)
    RelativeLayout rlIntegralNum;
    @InjectView(R.id.rlFollowNum)
    RelativeLayout rlFollowNum;
    @InjectView(R.id.rlFansNum)
    RelativeLayout rlFansNum;
    @InjectView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @InjectView(R.id.rlCar)
    RelativeLayout rlCar;
    @InjectView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @InjectView(R.id.ivHeader)
    ImageView ivHeader;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvIntrivation)
    TextView tvIntrivation;
    /**
     * Badge for the dynamic count. The presenter shows the number, shows "99+", or hides it,
     * depending on the reply.
     */
    @InjectView(R.id.tvDynamic)
    TextView tvDynamic;
    @InjectView(R.id.rlDynamic)
    RelativeLayout rlDynamic;
    @InjectView(R.id.rlRenting)
    RelativeLayout rlRenting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_mine3;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before any click reaches onClickEvent, because every case there
        // calls it without a null check.
        presenter = new Mine3Presenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        // Each call registers the fragment itself as the listener, and onClickEvent below picks
        // the action by view id. rlIntegralNum is registered here but has no case there, so its
        // clicks reach default and do nothing.
        tvAdd.setOnClickListener(this);
        rlIntegralTask.setOnClickListener(this);
        rlIntegralShop.setOnClickListener(this);
        rlRecommend.setOnClickListener(this);
        rlIntivition.setOnClickListener(this);
        rlDynamic.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlIntegralNum.setOnClickListener(this);
        rlFollowNum.setOnClickListener(this);
        rlFansNum.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlCar.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlRenting.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                //添加好友
                presenter.initDialog();
                break;
            case R.id.rlDynamic:
                //我的消息动态
                presenter.openMsg();
                break;
            case R.id.rlFollowNum:
                //我的关注
                presenter.openFriends();
                break;
            case R.id.rlFansNum:
                //我的粉丝
                presenter.openFans();
                break;
            case R.id.rlAddress:
                //收货地址
                presenter.openAddress();
                break;
            case R.id.rlCar:
                //购物车
                presenter.openCar();
                break;
            case R.id.rlOrder:
                //订单
                presenter.openOrder();
                break;
            case R.id.rlIntegralTask:
                //赚积分
                presenter.openGSystem();
                break;
            case R.id.rlIntegralShop:
                //积分商城
                presenter.openShopIntegral();
                break;
            case R.id.rlRecommend:
                //我的推荐人
                presenter.openRecommender();
                break;
            case R.id.rlIntivition:
                presenter.openInvitation();
                break;
            case R.id.rlRenting:
                presenter.openRentingTrial();
                break;
            case R.id.rlSetting:
                //设置
                presenter.openUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * These accessors give the presenter the injected widgets. They return null before injection
     * and after reset, so callers may use them only while the view is bound.
     */
    @Override
    public LinearLayout getRecommendLayout() {
        return llRecommend;
    }

    @Override
    public TextView getIntegralNumView() {
        return tvIntegralNum;
    }

    @Override
    public TextView getDynamicView() {
        return tvDynamic;
    }

    @Override
    public TextView getFollowNumView() {
        return tvFollowNum;
    }

    @Override
    public TextView getFansNumView() {
        return tvFansNum;
    }

    @Override
    public ImageView getHeaderView() {
        return ivHeader;
    }

    @Override
    public TextView getNameView() {
        return tvName;
    }

    @Override
    public TextView getIntroductionView() {
        return tvIntrivation;
    }
}
