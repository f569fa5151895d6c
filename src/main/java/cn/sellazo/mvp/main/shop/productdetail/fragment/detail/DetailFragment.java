/*
 * Shows product detail in two tabs, each backed by a web view taken from the layout through
 * injected fields. initViews builds a DetailPresenter and starts it, and the presenter configures
 * both web views and requests the detail pages. Tab clicks pass 1 or 2 to the presenter's
 * switchTab. The DetailView getters hand the injected views to the presenter.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;

public class DetailFragment extends BaseFragment<DetailPresenter> implements DetailView {
    @InjectView(R.id.activity_product_detail_detail_tab1)
    TextView activity_product_detail_detail_tab1;
    @InjectView(R.id.activity_product_detail_detail_tab2)
    TextView activity_product_detail_detail_tab2;
    @InjectView(R.id.activity_product_detail_detail_web1)
    WebView activity_product_detail_detail_web1;
    @InjectView(R.id.activity_product_detail_detail_web2)
    WebView activity_product_detail_detail_web2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_detail;
    }

    @Override
    protected void initViews() {
        // onStart2() reads the web views at once, so they must already be bound when this runs.
        presenter = new DetailPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Both tabs share the fragment as their click listener, so clicks are told apart by view
        // id.
        activity_product_detail_detail_tab1.setOnClickListener(this);
        activity_product_detail_detail_tab2.setOnClickListener(this);
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View v) {
        // Ids other than the two tabs fall through and do nothing.
        int i = v.getId();
        if (i == R.id.activity_product_detail_detail_tab1) {
            presenter.switchTab(1);
        } else if (i == R.id.activity_product_detail_detail_tab2) {
            presenter.switchTab(2);
        }
    }

    /**
     * Each getter returns its injected field, which is null before injection and after reset.
     */
    @Override
    public TextView getTab1() {
        return activity_product_detail_detail_tab1;
    }

    @Override
    public TextView getTab2() {
        return activity_product_detail_detail_tab2;
    }

    @Override
    public WebView getWeb1() {
        return activity_product_detail_detail_web1;
    }

    @Override
    public WebView getWeb2() {
        return activity_product_detail_detail_web2;
    }
}
