/*
 * Shows the detail of one shopintegral product and forwards user actions to
 * ProductDetailPresenter. Overrides of BaseActivity hooks supply the layout, create the presenter
 * and start its detail request, build the title bar and register this activity as click listener
 * for the back image, the submit button, the minus and plus images and the number field.
 * onClickEvent maps each of those view ids to one presenter call. The presenter fills the widgets
 * through the ProductDetailView getters, which hand out the injected fields directly.
 */
package cn.sellazo.mvp.main.mine.shopintegral.productdetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView {

    /**
     * Fields are package-private so the generated injector can assign them; each annotation's id
     * must match the one the injector looks up.
     */
    @InjectView(R.id.activity_shop_integral_detail_pic)
    ImageView activity_shop_integral_detail_pic;
    @InjectView(R.id.activity_shop_integral_detail_productName)
    TextView activity_shop_integral_detail_productName;
    @InjectView(R.id.activity_shop_integral_detail_productIntegral)
    TextView activity_shop_integral_detail_productIntegral;
    @InjectView(R.id.activity_shop_integral_detail_productPrice)
    TextView activity_shop_integral_detail_productPrice;
    @InjectView(R.id.activity_shop_integral_detail_restrictionNum)
    TextView activity_shop_integral_detail_restrictionNum;
    @InjectView(R.id.activity_shop_integral_detail_productInformation)
    TextView activity_shop_integral_detail_productInformation;
    @InjectView(R.id.activity_shop_integral_detail_note)
    TextView activity_shop_integral_detail_note;
    @InjectView(R.id.activity_shop_integral_detail_submit)
    Button activity_shop_integral_detail_submit;
    @InjectView(R.id.activity_product_detail_product_jianhao)
    ImageView activity_product_detail_product_jianhao;
    @InjectView(R.id.activity_product_detail_product_num)
    EditText activity_product_detail_product_num;
    @InjectView(R.id.activity_product_detail_product_jiahao)
    ImageView activity_product_detail_product_jiahao;

    /**
     * Returning false means this screen is not skipped by BaseActivity's statistics handling.
     */
    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_integral_detail;
    }



    /**
     * Passes this activity as both Context and view, then starts the presenter at once; onStart2
     * reads the productNo extra and sends the detail request, so the reply can only arrive after
     * this point.
     */
    @Override
    protected void inject(InitParams params) {
        presenter = new ProductDetailPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // initListeners reads the left image through the static TitleBar.getLeftImage, so the bar
        // created here must exist before that call.
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("商品详情", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_integral_detail_submit.setOnClickListener(this);
        activity_product_detail_product_jianhao.setOnClickListener(this);
        activity_product_detail_product_jiahao.setOnClickListener(this);
        // A click on the number field opens the presenter's input dialog, which caps the value at
        // the product's limit.
        activity_product_detail_product_num.setOnClickListener(this);
    }

    /**
     * Empty because the detail is loaded by the presenter started in inject and written to the
     * views from its message handler.
     */
    @Override
    protected void initData() {

    }



    @Override
    protected void onClickEvent(View v) {
        // Ids other than these five fall through the switch without effect.
        switch (v.getId()){
            // title_leftImage is the title bar's back image registered in initListeners; finishing
            // through AppManager closes this screen.
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_product_detail_product_jianhao:
                presenter.decreaseQuantity();
                break;
            case R.id.activity_product_detail_product_num:
                presenter.showQuantityInputDialog();
                break;
            case R.id.activity_product_detail_product_jiahao:
                presenter.increaseQuantity();
                break;
            case R.id.activity_shop_integral_detail_submit:
                presenter.submitOrder();
                break;
        }
    }

    /**
     * These getters expose the injected widgets for the presenter to write to; after the
     * injector's reset they return null.
     */
    @Override
    public ImageView getPicView() {
        return activity_shop_integral_detail_pic;
    }

    @Override
    public TextView getProductNameView() {
        return activity_shop_integral_detail_productName;
    }

    @Override
    public TextView getProductIntegralView() {
        return activity_shop_integral_detail_productIntegral;
    }

    @Override
    public TextView getProductPriceView() {
        return activity_shop_integral_detail_productPrice;
    }

    @Override
    public TextView getRestrictionNumView() {
        return activity_shop_integral_detail_restrictionNum;
    }

    @Override
    public TextView getProductInformationView() {
        return activity_shop_integral_detail_productInformation;
    }

    @Override
    public TextView getNoteView() {
        return activity_shop_integral_detail_note;
    }

    /**
     * The presenter parses this field as an integer each time, so it must hold only digits.
     */
    @Override
    public EditText getProductNumEdit() {
        return activity_product_detail_product_num;
    }
}
