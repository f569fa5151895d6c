/*
 * Screen for one order's details. Its layout holds the order number, status, phone and name texts,
 * plus an operation row with cancel, pay and buy-again buttons and a customer-service button.
 * inject builds the RecharCardDetailPresenter and starts it at once. The presenter then fills the
 * texts and toggles the buttons through the RecharCardDetailView getters implemented at the
 * bottom. Button clicks come back to onClickEvent, which forwards each to one presenter action.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail.recharcarddetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class RecharCardDetailActivity extends BaseActivity<RecharCardDetailPresenter> implements RecharCardDetailView {


    @InjectView(R.id.activity_shop_integral_order_detail_opert_ll)
    LinearLayout activity_shop_integral_order_detail_opert_ll;

    @InjectView(R.id.activity_shop_integral_order_detail_cancel)
    Button activity_shop_integral_order_detail_cancel;

    @InjectView(R.id.activity_shop_integral_order_detail_buy_again)
    Button activity_shop_integral_order_detail_buy_again;

    @InjectView(R.id.activity_shop_integral_order_detail_pay)
    Button activity_shop_integral_order_detail_pay;

    @InjectView(R.id.activity_shop_integral_order_detail_recharcard_online_kefu)
    Button activity_shop_integral_order_detail_recharcard_online_kefu;

    @InjectView(R.id.activity_shop_integral_order_detail_recharcard_order)
    TextView activity_shop_integral_order_detail_recharcard_order;

    @InjectView(R.id.activity_shop_integral_order_detail_recharcard_status)
    TextView activity_shop_integral_order_detail_recharcard_status;

    @InjectView(R.id.activity_shop_integral_order_detail_recharcard_phone)
    TextView activity_shop_integral_order_detail_recharcard_phone;

    @InjectView(R.id.activity_shop_integral_order_detail_recharcard_name)
    TextView activity_shop_integral_order_detail_recharcard_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_integral_order_detail_recharcard;
    }

    @Override
    protected void inject(InitParams params) {
        // The activity is passed twice, as the presenter's Context and as its
        // RecharCardDetailView; onStart2 then reads the order number from the intent and sends the
        // first query.
        presenter = new RecharCardDetailPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Title bar with a back image on the left; its click is handled under R.id.title_leftImage
        // in onClickEvent.
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("订购详情", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The activity is the click listener for the back image and the four buttons; the text
        // views get no listener.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_integral_order_detail_cancel.setOnClickListener(this);
        activity_shop_integral_order_detail_buy_again.setOnClickListener(this);
        activity_shop_integral_order_detail_pay.setOnClickListener(this);
        activity_shop_integral_order_detail_recharcard_online_kefu.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {
        // Routes by view id: back finishes the current activity through AppManager, and each of
        // the other four ids calls one presenter action. Cancel, pay and buy-again read the order
        // the presenter loaded, so they depend on a successful load having happened first; the
        // customer-service action does not.
        switch (view.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_shop_integral_order_detail_cancel:
                presenter.cancelOrder();
                break;
            case R.id.activity_shop_integral_order_detail_pay:
                presenter.payOrder();
                break;
            case R.id.activity_shop_integral_order_detail_buy_again:
                presenter.gotoProductDetail();
                break;
            case R.id.activity_shop_integral_order_detail_recharcard_online_kefu:
                presenter.contactKefu();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * The getters below expose the injected views to the presenter, which makes all text and
     * visibility changes on them.
     */
    @Override
    public TextView getOrderNoView() {
        return activity_shop_integral_order_detail_recharcard_order;
    }

    @Override
    public TextView getStatusView() {
        return activity_shop_integral_order_detail_recharcard_status;
    }

    @Override
    public TextView getPhoneView() {
        return activity_shop_integral_order_detail_recharcard_phone;
    }

    @Override
    public TextView getNameView() {
        return activity_shop_integral_order_detail_recharcard_name;
    }

    @Override
    public LinearLayout getOperateLayout() {
        return activity_shop_integral_order_detail_opert_ll;
    }

    @Override
    public Button getCancelButton() {
        return activity_shop_integral_order_detail_cancel;
    }

    @Override
    public Button getBuyAgainButton() {
        return activity_shop_integral_order_detail_buy_again;
    }

    @Override
    public Button getPayButton() {
        return activity_shop_integral_order_detail_pay;
    }
}
