/*
 * Shows the order-confirmation screen and passes its work to OrderCreatePresenter. The base
 * activity supplies the layout id and the init hooks. inject creates the presenter and starts it
 * at once. Clicks on the back image, the address row and the submit button all come to
 * onClickEvent, which either closes the screen or calls the presenter. The presenter reads and
 * fills the bound views only through the OrderCreateView getters.
 */
package cn.sellazo.mvp.main.shop.createorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.listview.MyListView;

/**
 * 确认订单控制器
 */
public class OrderCreateActivity extends BaseActivity<OrderCreatePresenter> implements OrderCreateView {
    /**
     * Product rows for the order. The presenter attaches a ProductListAdapter to this list in
     * onStart2.
     */
    @InjectView(R.id.activity_shop_create_order_lv)
    MyListView activity_shop_create_order_lv;
    @InjectView(R.id.activity_shop_create_order_select_address)
    LinearLayout activity_shop_create_order_select_address;
    @InjectView(R.id.activity_shop_create_order_receiver)
    TextView activity_shop_create_order_receiver;
    @InjectView(R.id.activity_shop_create_order_phone)
    TextView activity_shop_create_order_phone;
    @InjectView(R.id.activity_shop_create_order_address)
    TextView activity_shop_create_order_address;
    @InjectView(R.id.activity_shop_create_order_price)
    TextView activity_shop_create_order_price;
    @InjectView(R.id.activity_shop_create_order_submit)
    TextView activity_shop_create_order_submit;
    @InjectView(R.id.activity_shop_create_order_freight)
    TextView activity_shop_create_order_freight;
    @InjectView(R.id.activity_shop_create_order_product_total_price)
    TextView activity_shop_create_order_product_total_price;
    @InjectView(R.id.activity_shop_create_order_promot_price)
    TextView activity_shop_create_order_promot_price;
    @InjectView(R.id.activity_shop_create_order_rootview)
    LinearLayout activity_shop_create_order_rootview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_create_order;
    }

    /**
     * The presenter receives this activity both as its Context and as its OrderCreateView.
     * onStart2 runs right away: it parses the intent's product JSON and calls getProductListView,
     * so the list view must already be bound by the time this hook runs.
     */
    @Override
    protected void inject(InitParams initParams) {
        presenter = new OrderCreatePresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // Sets up the shared title bar on rootView with a back image and a centred title.
        // initListeners later fetches that back image through TitleBar.getLeftImage, so this step
        // has to run first.
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("确认订单", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // Each of the three listeners is this activity, so every click goes through onClickEvent
        // and is dispatched by view id.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_create_order_select_address.setOnClickListener(this);
        activity_shop_create_order_submit.setOnClickListener(this);
    }

    /**
     * Left empty. Loading starts from the presenter's onStart2 and initExtras instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * The back image closes the screen. The address row opens the address page through initDialog.
     * Submit calls getProductList, which shows a toast and stops unless an address, a warehouse
     * and a freight value have all been loaded.
     */
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_shop_create_order_select_address:
                presenter.initDialog();
                break;
            case R.id.activity_shop_create_order_submit:
                presenter.getProductList();
                break;
        }
    }

    /**
     * Returns false, so this screen is not excluded from the base class's statistics handling.
     */
    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * This getter and the ones below hand the bound views to the presenter, which keeps no view
     * references of its own.
     */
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
    public MyListView getProductListView() {
        return activity_shop_create_order_lv;
    }

    @Override
    public TextView getPriceView() {
        return activity_shop_create_order_price;
    }

    @Override
    public TextView getFreightView() {
        return activity_shop_create_order_freight;
    }

    @Override
    public TextView getProductTotalPrice() {
        return activity_shop_create_order_product_total_price;
    }

    @Override
    public TextView getPromotPrice() {
        return activity_shop_create_order_promot_price;
    }

    /**
     * Returns the content container. showAddress makes it VISIBLE once an address has been
     * applied.
     */
    @Override
    public LinearLayout getRootView() {
        return activity_shop_create_order_rootview;
    }
}
