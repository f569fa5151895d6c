/*
 * Detail screen for a rent product. Sixteen bound widgets, covering the picture, name and prices,
 * three option rows with checkboxes, a buy button and two tabs with icons, are exposed through
 * ProductDetailView. This lets RentDetailPresenter fill and update them. inject builds the
 * presenter and runs its onStart2, and each click on a registered view becomes a single presenter
 * call chosen by view id.
 */
package cn.sellazo.mvp.main.shop.rent.productdetail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;

/**
 * 功能：租秤详情
 */
public class ProductDetailActivity extends BaseActivity<RentDetailPresenter> implements ProductDetailView {

    @InjectView(R.id.ivPic)
    ImageView ivPic;
    @InjectView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    /**
     * Each option row, such as llKuaidi, is the click target, while its matching checkbox is
     * handed to the presenter through a getter.
     */
    @InjectView(R.id.llKuaidi)
    LinearLayout llKuaidi;
    @InjectView(R.id.cbKuaidi)
    CheckBox cbKuaidi;
    @InjectView(R.id.llTeacher)
    LinearLayout llTeacher;
    @InjectView(R.id.cbTeacher)
    CheckBox cbTeacher;
    @InjectView(R.id.llExplain)
    LinearLayout llExplain;
    @InjectView(R.id.cbExplain)
    CheckBox cbExplain;
    @InjectView(R.id.tvExplain)
    TextView tvExplain;
    @InjectView(R.id.btnBuy)
    Button btnBuy;
    @InjectView(R.id.tvGaishu)
    TextView tvGaishu;
    @InjectView(R.id.tvCanshu)
    TextView tvCanshu;
    @InjectView(R.id.ivGaishu)
    ImageView ivGaishu;
    @InjectView(R.id.ivCanshu)
    ImageView ivCanshu;
    @InjectView(R.id.tv_price)
    TextView tvPrice;

    private float startX;
    private float startY;
    private int minScrollDistance;

    private Bitmap bitmap = null;

    private boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_renting_product;
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    protected void inject(InitParams params) {
        // presenter.onStart2() may read any of the bound widgets, so injection must have happened
        // before this.
        presenter = new RentDetailPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        // The title bar gets a back image and a help image; initListeners reads both back from
        // TitleBar.
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("商品详情", getResources().getColor(R.color.blank))
                .setRightImageResource(R.mipmap.icon_rent_help);
    }

    @Override
    protected void initListeners() {
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);
        // The three rows, not their checkboxes, get listeners, so a tap on a row's area reaches
        // onClickEvent under the row's id.
        llKuaidi.setOnClickListener(this);
        llTeacher.setOnClickListener(this);
        llExplain.setOnClickListener(this);
        // tvExplain and the right title image lead to the same presenter call, openExplain.
        tvExplain.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        tvGaishu.setOnClickListener(this);
        tvCanshu.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage://返回
                AppManager.getInstance().finishCurrentActivity();

                break;
            case R.id.title_rightImage://租秤说明
                presenter.openExplain();
                break;
            case R.id.llKuaidi:
                // Delivery choice is passed as an index: 0 for the llKuaidi row and 1 for the
                // llTeacher row.
                presenter.selectReceiveMode(0);
                break;
            case R.id.llTeacher:
                presenter.selectReceiveMode(1);
                break;
            case R.id.llExplain:
                // The llExplain row goes to toggleAgreement, while its checkbox is reached only
                // through getExplainCheckBox.
                presenter.toggleAgreement();
                break;
            case R.id.tvExplain:
                presenter.openExplain();
                break;
            case R.id.btnBuy:
                presenter.confirmReceive();
                break;
            case R.id.tvGaishu:
                // The two tabs call different presenter methods: tvGaishu calls initDialog and
                // tvCanshu calls selectSecondMode. Their text and icon views are exposed by the
                // getters below.
                presenter.initDialog();
                break;
            case R.id.tvCanshu:
                presenter.selectSecondMode();
                break;
            default:
                break;
        }
    }


    @Override
    public ImageView getPicView() {
        // The getters below return the bound widgets as they are, so they hold views only after
        // injection has run.
        return ivPic;
    }

    @Override
    public TextView getProductPriceView() {
        return tvProductPrice;
    }

    @Override
    public TextView getProductNameView() {
        return tvProductName;
    }

    @Override
    public CheckBox getKuaidiCheckBox() {
        return cbKuaidi;
    }

    @Override
    public CheckBox getTeacherCheckBox() {
        return cbTeacher;
    }

    @Override
    public CheckBox getExplainCheckBox() {
        return cbExplain;
    }

    @Override
    public TextView getGaishuView() {
        return tvGaishu;
    }

    @Override
    public TextView getCanshuView() {
        return tvCanshu;
    }

    @Override
    public ImageView getGaishuIconView() {
        return ivGaishu;
    }

    @Override
    public ImageView getCanshuIconView() {
        return ivCanshu;
    }

    @Override
    public TextView getPriceView() {
        // tvPrice is a separate widget from tvProductPrice, and the two are bound to different
        // ids.
        return tvPrice;
    }
}
