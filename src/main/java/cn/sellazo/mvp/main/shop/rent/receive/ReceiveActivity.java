/*
 * Hosts the address-based receive step for a rented item: it inflates its layout, exposes the
 * bound views through ReceiveView, and forwards clicks to ReceivePresenter. The presenter is
 * created in inject and at once reads the intent and writes into these views, so the view fields
 * have to be bound before then. Three clicks are handled: leaving, picking an address and
 * submitting.
 */
package cn.sellazo.mvp.main.shop.rent.receive;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class ReceiveActivity extends BaseActivity<ReceivePresenter> implements ReceiveView {
    /**
     * Each annotated field is filled by ReceiveActivity$$ViewInjector.inject and set back to null
     * by its reset.
     */
    @InjectView(R.id.btnPay)
    Button btnPay;
    @InjectView(R.id.activity_shop_create_order_select_address)
    LinearLayout activity_shop_create_order_select_address;
    @InjectView(R.id.activity_shop_create_order_receiver)
    TextView activity_shop_create_order_receiver;
    @InjectView(R.id.activity_shop_create_order_phone)
    TextView activity_shop_create_order_phone;
    @InjectView(R.id.activity_shop_create_order_address)
    TextView activity_shop_create_order_address;
    @InjectView(R.id.llRootView)
    LinearLayout llRootView;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.ivDefPicture)
    ImageView ivDefPicture;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @InjectView(R.id.tvQuantity)
    TextView tvQuantity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_renting_receive2;
    }

    @Override
    protected void inject(InitParams initParams) {
        // onStart2 runs right after construction; it reads the "rentBean" extra and sets text and
        // an image on views from the getters below, so it fails if the extra or those views are
        // missing.
        presenter = new ReceivePresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("领取体脂秤", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // All three listeners are this activity, so onClickEvent dispatches by view id.
        TitleBar.getLeftImage().setOnClickListener(this);
        btnPay.setOnClickListener(this);
        activity_shop_create_order_select_address.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Back from the title bar closes this screen without placing an order.
                AppManager.getInstance().finishCurrent();
                break;
            case R.id.activity_shop_create_order_select_address:
                // Opens AddressActivity through the presenter, passing the current address id when
                // one is set.
                presenter.initDialog();
                break;
            case R.id.btnPay:
                // submitOrder only sends the order once an address is set.
                presenter.submitOrder();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    /**
     * These getters hand the bound fields to the presenter through ReceiveView.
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
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public ImageView getProductImageView() {
        return ivDefPicture;
    }

    @Override
    public TextView getProductNameView() {
        return tvProductName;
    }

    @Override
    public TextView getProductPriceView() {
        return tvProductPrice;
    }

    @Override
    public TextView getQuantityView() {
        return tvQuantity;
    }

    @Override
    public LinearLayout getRootLayout() {
        return llRootView;
    }
}
