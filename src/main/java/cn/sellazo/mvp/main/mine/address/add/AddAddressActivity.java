/*
 * Screen for adding or editing a delivery address, acting as the view half of a presenter pair.
 * The six form controls from the layout are injected into fields and exposed through the
 * AddAddressView getters. inject creates AddAddressPresenter and starts it. onClickEvent sends
 * back to the activity manager and sends save and area choice to the presenter. Here the flag
 * extra only picks the title text, and initData does nothing.
 */
package cn.sellazo.mvp.main.mine.address.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

/**
 * 新增/修改收货地址，extras: flag 5添加 6修改, data 修改的AddressShopBean
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {

    @InjectView(R.id.activity_shop_address_add_receiver)
    EditText activity_shop_address_add_receiver;
    @InjectView(R.id.activity_shop_address_add_phone)
    EditText activity_shop_address_add_phone;
    @InjectView(R.id.activity_shop_address_add_area_ll)
    LinearLayout activity_shop_address_add_area_ll;
    @InjectView(R.id.activity_shop_address_add_area)
    TextView activity_shop_address_add_area;
    @InjectView(R.id.activity_shop_address_add_addr)
    EditText activity_shop_address_add_addr;
    @InjectView(R.id.activity_shop_address_add_isDefault)
    CheckBox activity_shop_address_add_isDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address_add;
    }

    @Override
    protected void inject(InitParams params) {
        // This activity is passed twice, once as the context and once as the AddAddressView.
        presenter = new AddAddressPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText(getIntent().getIntExtra("flag", 5) == 6 ? "修改收货地址" : "新增收货地址",
                        getResources().getColor(R.color.blank))
                .setRightText("保存", getResources().getColor(R.color.enterprise_color));
    }

    @Override
    protected void initListeners() {
        // The back image, the save text and the area row all use this activity as listener;
        // onClickEvent tells them apart by id.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightText().setOnClickListener(this);
        activity_shop_address_add_area_ll.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                // Back closes the screen through AppManager without saving anything.
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.title_rightText:
                // Saving and choosing an area are both left to the presenter; this class does
                // neither.
                presenter.save();
                break;
            case R.id.activity_shop_address_add_area_ll:
                presenter.chooseArea();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        // Returning false means this screen is not skipped.
        return false;
    }

    @Override
    public EditText getReceiverEdit() {
        // These getters return the injected controls themselves, so they are null before injection
        // and after a reset.
        return activity_shop_address_add_receiver;
    }

    @Override
    public EditText getPhoneEdit() {
        return activity_shop_address_add_phone;
    }

    @Override
    public TextView getAreaText() {
        return activity_shop_address_add_area;
    }

    @Override
    public EditText getAddrEdit() {
        return activity_shop_address_add_addr;
    }

    @Override
    public CheckBox getDefaultCheck() {
        return activity_shop_address_add_isDefault;
    }
}
