/*
 * Shows a product's two detail pages, one per tab, each in its own web view. initViews builds the
 * ExplainPresenter, lets it set up both web views, and replays any product that the host handed
 * over earlier; later calls to showDetail go straight to the presenter. Clicks on either tab label
 * reach onClickEvent, which asks the presenter to switch the tab.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.explain;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;

public class ExplainFragment extends BaseFragment<ExplainPresenter> implements ExplainView {
    @InjectView(R.id.activity_product_detail_detail_tab1)   TextView activity_product_detail_detail_tab1;
    @InjectView(R.id.activity_product_detail_detail_tab2)   TextView activity_product_detail_detail_tab2;
    @InjectView(R.id.activity_product_detail_detail_web1)   WebView activity_product_detail_detail_web1;
    @InjectView(R.id.activity_product_detail_detail_web2)   WebView activity_product_detail_detail_web2;

    /** A product that came before this page was built, shown once it is. */
    private ProductDetailBean product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_explain;
    }

    @Override
    protected void initViews() {
        presenter = new ExplainPresenter(getActivity(),this);

        // onStart2 configures both web views, and must run before a stored product is loaded into
        // them.
        presenter.onStart2();
        if (product != null) {
            presenter.showDetail(product);
        }
    }

    @Override
    protected void initListeners() {
        activity_product_detail_detail_tab1.setOnClickListener(this);
        activity_product_detail_detail_tab2.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_product_detail_detail_tab1:
                // The initial tab highlight and visibility come from the layout, since switchTab
                // runs only on these clicks.
                presenter.switchTab(1);
                break;
            case R.id.activity_product_detail_detail_tab2:
                presenter.switchTab(2);
                break;
                default:
        }
    }

    /**
     * Lets the host push product content once it is loaded. Both pages are replaced on every call;
     * content that comes before the page is built is kept and shown in initViews.
     */
    public void showDetail(ProductDetailBean product) {
        this.product = product;
        if (presenter != null) {
            presenter.showDetail(product);
        }
    }

    @Override
    public TextView getTab1View() {
        // The getters hand the bound widgets to the presenter, which changes them only through
        // ExplainView.
        return activity_product_detail_detail_tab1;
    }

    @Override
    public TextView getTab2View() {
        return activity_product_detail_detail_tab2;
    }

    @Override
    public WebView getWeb1View() {
        return activity_product_detail_detail_web1;
    }

    @Override
    public WebView getWeb2View() {
        return activity_product_detail_detail_web2;
    }
}
