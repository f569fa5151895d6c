/*
 * Shopping cart screen. initViews creates a CarPresenter and starts it with onStart2, and the
 * CarView getters give the presenter the list, the refresh layout, the price views, the check-all
 * box, the operate button and the empty-data view. initData registers the fragment as click
 * listener on the check-all box, the operate button and the title bar's left image and right text.
 * onClickEvent branches on the clicked id and forwards check-all, delete and settle to the
 * presenter.
 */
package cn.sellazo.mvp.main.shop.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class CarFragment extends BaseFragment<CarPresenter> implements CarView {


    @InjectView(R.id.activity_shop_car_refreshLayout)
    RefreshLayout activity_shop_car_refreshLayout;
    @InjectView(R.id.activity_shop_car_lv)
    ListView activity_shop_car_lv;
    @InjectView(R.id.activity_shop_car_productprice)
    TextView activity_shop_car_productprice;
    @InjectView(R.id.activity_shop_car_cb)
    CheckBox activity_shop_car_cb;
    @InjectView(R.id.activity_shop_car_productprice_ll)
    LinearLayout activity_shop_car_productprice_ll;
    @InjectView(R.id.activity_shop_car_opert)
    TextView activity_shop_car_opert;
    @InjectView(R.id.activity_shop_car_productprice_total)
    TextView activity_shop_car_productprice_total;
    @InjectView(R.id.title_rightText)
    TextView right_Text;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    /**
     * Starts false, so the screen opens in checkout mode. Only the title bar's right text toggles
     * it, and isEditing exposes it to the presenter.
     */
    private boolean editing = false;
    private int mode;//模式


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void initViews() {
        presenter = new CarPresenter(getActivity(), this);
        presenter.onStart2();
    }

    @Override
    protected void initListeners() {
        // Mode 1 builds a title bar with no left image and calls TitleBar.showStatusBar. Any other
        // value, such as the 2 that CarActivity sets, adds the back image instead. The title reads
        // 购物车 (shopping cart) and the right text 编辑 (edit).
        if (mode == 1) {
            TitleBar.create(rootView)
                    .setCenterText("购物车", getResources().getColor(R.color.blank))
                    .setRightText("编辑", getResources().getColor(R.color.blank));
            TitleBar.showStatusBar();
        } else {
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText("购物车", getResources().getColor(R.color.blank))
                    .setRightText("编辑", getResources().getColor(R.color.blank));
        }
    }

    /**
     * @param mode 1页面样式为带标题栏状态栏，2为返回按钮
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void initData() {
        activity_shop_car_cb.setOnClickListener(this);
        activity_shop_car_opert.setOnClickListener(this);
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightText().setOnClickListener(this);
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;

            case R.id.activity_shop_car_cb:
                presenter.checkAll();
                break;

            case R.id.activity_shop_car_opert:
                // The same button deletes the selected items while editing and settles the cart
                // otherwise. Its label is switched to match in the title_rightText branch.
                if (editing) {
                    presenter.deleteSelected();
                } else {
                    presenter.settle();
                }
                break;

            case R.id.title_rightText:
                // Entering editing relabels the right text 完成 (done) and the button 删除 (delete)
                // and hides the price row. Leaving editing restores 编辑 and 去结算 (checkout) and
                // shows the row again.
                if (!editing) {
                    editing = true;
                    right_Text.setText("完成");
                    activity_shop_car_opert.setText("删除");
                    activity_shop_car_productprice_ll.setVisibility(View.GONE);
                } else {
                    editing = false;
                    right_Text.setText("编辑");
                    activity_shop_car_opert.setText("去结算");
                    activity_shop_car_productprice_ll.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_shop_car_refreshLayout;
    }

    @Override
    public ListView getListView() {
        return activity_shop_car_lv;
    }

    @Override
    public TextView getProductPriceView() {
        return activity_shop_car_productprice;
    }

    @Override
    public TextView getOperateView() {
        return activity_shop_car_opert;
    }

    @Override
    public CheckBox getCheckAllBox() {
        return activity_shop_car_cb;
    }

    @Override
    public TextView getTotalPriceView() {
        return activity_shop_car_productprice_total;
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }
}
