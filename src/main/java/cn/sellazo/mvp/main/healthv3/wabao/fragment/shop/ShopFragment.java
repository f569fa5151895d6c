/*
 * Hosts the product grid. The layout's grid view is injected into gvShop and exposed through
 * ShopView, and initViews creates ShopPresenter and starts it so the adapter is attached. Loading
 * and item clicks are handled in the presenter, and the local lifecycle hooks are empty.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.shop;

import android.view.View;
import android.widget.GridView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopView{

    @InjectView(R.id.gvShop)
    GridView gvShop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_healthv3_wabao_shop;
    }

    @Override
    protected void initViews() {
        // onStart2() sets the adapter on the grid at once, so gvShop must be bound before this runs.
        presenter = new ShopPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View view) {

    }

    @Override
    public GridView getGridView() {
        return gvShop;
    }
}
