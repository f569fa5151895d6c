/*
 * Hosts the integral order detail screen. It supplies the layout, builds a title bar with a back
 * image, wires click listeners on the action buttons and the logistics row, and forwards each
 * click to IntegralOrderDetailPresenter. The presenter is created in inject and immediately starts
 * loading the order through onStart2. The rest of the class implements IntegralOrderDetailView by
 * handing the bound widgets to the presenter, which does all the data handling and decides what is
 * visible.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.OrderTimerView;
import cn.sellazo.framework.widget.listview.MyListView;

/**
 * 积分订单详情页面
 */

public class IntegralOrderDetailActivity extends BaseActivity<IntegralOrderDetailPresenter> implements IntegralOrderDetailView {

    /**
     * Each field below is assigned by IntegralOrderDetailActivity$$ViewInjector from the id in its
     * annotation and stays null until that binding runs. The fields must not be private, so that
     * the injector in the same package can assign them.
     */
    @InjectView(R.id.activity_shop_integral_order_detail_lv)
    MyListView activity_shop_integral_order_detail_lv;
    @InjectView(R.id.activity_shop_integral_order_detail_receiver)
    TextView activity_shop_integral_order_detail_receiver;
    @InjectView(R.id.activity_shop_integral_order_detail_phone)
    TextView activity_shop_integral_order_detail_phone;
    @InjectView(R.id.activity_shop_integral_order_detail_address)
    TextView activity_shop_integral_order_detail_address;
    @InjectView(R.id.activity_shop_integral_order_detail_createTime)
    TextView activity_shop_integral_order_detail_createTime;
    @InjectView(R.id.activity_shop_integral_order_detail_paymentType)
    TextView activity_shop_integral_order_detail_paymentType;
    /**
     * The presenter only ever hides this timer when an order loads; nothing in the presenter makes
     * it visible.
     */
    @InjectView(R.id.activity_shop_order_detail_timer)
    OrderTimerView activity_shop_order_detail_timer;
    @InjectView(R.id.activity_shop_integral_order_detail_productPrice)
    TextView activity_shop_integral_order_detail_productPrice;
    @InjectView(R.id.activity_shop_integral_order_detail_payableAmount)
    TextView activity_shop_integral_order_detail_payableAmount;
    @InjectView(R.id.activity_shop_integral_order_detail_opert_re)
    RelativeLayout activity_shop_integral_order_detail_opert_re;
    @InjectView(R.id.activity_shop_integral_order_detail_cancel)
    Button activity_shop_integral_order_detail_cancel;
    @InjectView(R.id.activity_shop_integral_order_detail_buy_again)
    Button activity_shop_integral_order_detail_buy_again;
    @InjectView(R.id.activity_shop_integral_order_detail_pay)
    Button activity_shop_integral_order_detail_pay;
    @InjectView(R.id.activity_shop_integral_order_detail_getGood)
    Button activity_shop_integral_order_detail_getGood;
    @InjectView(R.id.activity_shop_integral_order_detail_payableAmount_type)
    TextView activity_shop_integral_order_detail_payableAmount_type;
    @InjectView(R.id.activity_shop_order_detail2_log_re)
    LinearLayout activity_shop_order_detail2_log_re;
    @InjectView(R.id.activity_shop_order_detail2_log_content)
    TextView activity_shop_order_detail2_log_content;
    @InjectView(R.id.activity_shop_order_detail2_log_time)
    TextView activity_shop_order_detail2_log_time;
    @InjectView(R.id.activity_shop_integral_order_detail_address_ll)
    LinearLayout activity_shop_integral_order_detail_address_ll;

    /**
     * Every id used by the injected fields must resolve in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_integral_order_detail;
    }

    /**
     * Creates the presenter with this activity as both context and view, then calls onStart2,
     * which already calls view.getListView(). The bound fields must therefore be in place before
     * this method runs.
     */
    @Override
    protected void inject(InitParams params) {
        presenter = new IntegralOrderDetailPresenter(this, this);
        presenter.onStart2();
    }

    /**
     * Builds the title bar with the back image whose clicks initListeners registers.
     */
    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("订购详情", getResources().getColor(R.color.blank));
    }

    /**
     * All six listeners are this activity, and onClickEvent tells the clicks apart by view id. A
     * new button needs both a line here and a case there.
     */
    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_integral_order_detail_cancel.setOnClickListener(this);
        activity_shop_integral_order_detail_buy_again.setOnClickListener(this);
        activity_shop_integral_order_detail_pay.setOnClickListener(this);
        activity_shop_order_detail2_log_re.setOnClickListener(this);
        activity_shop_integral_order_detail_getGood.setOnClickListener(this);
    }

    /**
     * Nothing is loaded here; the order request starts from inject through the presenter.
     */
    @Override
    protected void initData() {

    }

    /**
     * Back closes the screen through AppManager. The other cases call presenter actions that
     * either open another screen or show a confirmation dialog before sending a request. Cancel,
     * pay, receive and buy again all read the presenter's loaded order, so they depend on a
     * successful first query.
     */
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_shop_order_detail2_log_re://物流详情
                presenter.initDialog();
                break;
            case R.id.activity_shop_integral_order_detail_cancel://取消订单
                presenter.cancelOrder();
                break;
            case R.id.activity_shop_integral_order_detail_pay://付款
                presenter.payOrder();
                break;
            case R.id.activity_shop_integral_order_detail_buy_again://再次购买
                presenter.openProductDetail();
                break;
            case R.id.activity_shop_integral_order_detail_getGood://收货
                presenter.confirmReceipt();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * The getters below return the bound widgets unchanged; the presenter sets their text and
     * visibility. They return null once ViewInjector.reset has run.
     */
    @Override
    public MyListView getListView() {
        return activity_shop_integral_order_detail_lv;
    }

    @Override
    public TextView getReceiverText() {
        return activity_shop_integral_order_detail_receiver;
    }

    @Override
    public TextView getPhoneText() {
        return activity_shop_integral_order_detail_phone;
    }

    @Override
    public TextView getAddressText() {
        return activity_shop_integral_order_detail_address;
    }

    @Override
    public TextView getCreateTimeText() {
        return activity_shop_integral_order_detail_createTime;
    }

    @Override
    public TextView getPaymentTypeText() {
        return activity_shop_integral_order_detail_paymentType;
    }

    @Override
    public OrderTimerView getTimerView() {
        return activity_shop_order_detail_timer;
    }

    @Override
    public TextView getProductPriceText() {
        return activity_shop_integral_order_detail_productPrice;
    }

    @Override
    public TextView getPayableAmountText() {
        return activity_shop_integral_order_detail_payableAmount;
    }

    @Override
    public TextView getPayableAmountTypeText() {
        return activity_shop_integral_order_detail_payableAmount_type;
    }

    @Override
    public RelativeLayout getOperateLayout() {
        return activity_shop_integral_order_detail_opert_re;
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

    @Override
    public Button getReceiveButton() {
        return activity_shop_integral_order_detail_getGood;
    }

    @Override
    public TextView getLogContentText() {
        return activity_shop_order_detail2_log_content;
    }

    @Override
    public TextView getLogTimeText() {
        return activity_shop_order_detail2_log_time;
    }

    @Override
    public LinearLayout getLogLayout() {
        return activity_shop_order_detail2_log_re;
    }

    @Override
    public LinearLayout getAddressLayout() {
        return activity_shop_integral_order_detail_address_ll;
    }
}
