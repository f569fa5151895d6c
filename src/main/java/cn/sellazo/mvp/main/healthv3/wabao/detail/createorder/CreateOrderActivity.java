/*
 * Shows the order confirmation screen for one product and forwards its user actions to a
 * CreateOrderPresenter. The layout's widgets are bound into the annotated fields, and the
 * presenter is built in inject and started at once. The back image, pay button and address block
 * all report clicks to this activity, whose onClickEvent either routes them to the presenter or
 * closes the screen. The presenter reads and fills the form only through the getters of
 * CreateOrderView.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.createorder;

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

public class CreateOrderActivity  extends BaseActivity<CreateOrderPresenter> implements CreateOrderView  {
    @InjectView(R.id.btnPay)            Button btnPay;
    @InjectView(R.id.activity_shop_create_order_select_address) LinearLayout activity_shop_create_order_select_address;
    @InjectView(R.id.activity_shop_create_order_receiver)       TextView     activity_shop_create_order_receiver;
    @InjectView(R.id.activity_shop_create_order_phone)          TextView     activity_shop_create_order_phone;
    @InjectView(R.id.activity_shop_create_order_address)        TextView     activity_shop_create_order_address;
    @InjectView(R.id.llRootView)           LinearLayout llRootView;
    @InjectView(R.id.tvPrice)              TextView     tvPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_create;
    }

    @Override
    protected void inject(InitParams params) {
        // The activity is passed both as Context and as view. onStart2 reads the price view and
        // the root view at once, so the annotated fields must already be bound when inject runs.
        presenter = new CreateOrderPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("提交订单", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The left image is fetched statically from the title bar, so this relies on initViews
        // having created it from rootView first.
        TitleBar.getLeftImage().setOnClickListener(this);
        btnPay.setOnClickListener(this);
        activity_shop_create_order_select_address.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            // Back only closes the current activity; choosing an address and paying each go
            // through the presenter.
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrent();
                break;
            case R.id.btnPay:
                presenter.submitOrder();
                break;
            case R.id.activity_shop_create_order_select_address:
                presenter.chooseAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getReceiverView() {
        return activity_shop_create_order_receiver;
    }

    @Override
    public TextView getPhoneView() {
        return activity_shop_create_order_phone;
    }

    @Override
    public TextView getAddressView() {
        return activity_shop_create_order_address;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public LinearLayout getRootView() {
        return llRootView;
    }
}
