package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.banner.StringImageBanner;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;

/**
 * Screen section for a single product: picture banner, name, price line, purchase count and
 * sold-progress bar. All logic sits in ProductPresenter; this class only wires clicks and hands
 * out its views.
 */
public class ProductFragment extends BaseFragment<ProductPresenter> implements ProductView {

    @InjectView(R.id.sibPic)
    StringImageBanner sibPic;

    @InjectView(R.id.tvProductName)
    TextView tvProductName;

    @InjectView(R.id.tvViceTitle)
    TextView tvViceTitle;

    @InjectView(R.id.ivJianhao)
    ImageView ivJianhao;

    @InjectView(R.id.ivjiahao)
    ImageView ivjiahao;

    @InjectView(R.id.etProductNum)
    EditText etProductNum;

    @InjectView(R.id.rlRecord)
    RelativeLayout rlRecord;

    @InjectView(R.id.tvCurr)
    TextView tvCurr;

    @InjectView(R.id.vCurr)
    View vCurr;

    /** A detail that came before this page was built, bound once it is. */
    private ProductDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_product;
    }

    @Override
    protected void initViews() {
        // Every other method goes through presenter, so getQuantity needs this to have run first;
        // a detail shown before it is bound here.
        presenter = new ProductPresenter(getActivity(),this);
        presenter.onStart2();
        if (detail != null) {
            presenter.bindDetail(detail);
        }
    }

    @Override
    protected void initListeners() {
        ivJianhao.setOnClickListener(this);
        ivjiahao.setOnClickListener(this);
        rlRecord.setOnClickListener(this);
        // A click on the count field opens the bounded input dialog in the presenter.
        etProductNum.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.ivJianhao:
                presenter.initDialog();
                break;
            case R.id.etProductNum:
                presenter.showCountDialog();
                break;
            case R.id.ivjiahao:
                presenter.increaseCount();
                break;
            case R.id.rlRecord:
                presenter.openRecord();
                break;
        }
    }

    public int getQuantity(){
        return presenter.getQuantity();
    }

    /**
     * Until this is called the presenter holds no detail and every click is ignored. A detail that
     * comes before the page is built is kept and bound in initViews.
     */
    public void showDetail(ProductDetailBean detail){
        this.detail = detail;
        if (presenter != null) {
            presenter.bindDetail(detail);
        }
    }

    @Override
    public StringImageBanner getPictureBanner() {
        return sibPic;
    }

    @Override
    public TextView getProductNameView() {
        return tvProductName;
    }

    @Override
    public TextView getViceTitleView() {
        return tvViceTitle;
    }

    @Override
    public EditText getProductNumView() {
        return etProductNum;
    }

    @Override
    public TextView getCountView() {
        return tvCurr;
    }

    @Override
    public View getProgressView() {
        return vCurr;
    }
}
