/*
 * Holds one page of the voucher list for a single voucher type and hands its views to
 * MineVoucherFragmentPresenter, which does all loading. The presenter reads the refresh layout,
 * list, empty-data view and voucher type through the MineVoucherFragmentView getters. The activity
 * sets the type before the fragment is added, and the saved-state bundle keeps it across
 * recreation. reload lets the activity ask for a fresh first page.
 */
package cn.sellazo.mvp.main.shop.voucher.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseFragment;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class MineVoucherFragment extends BaseFragment<MineVoucherFragmentPresenter> implements MineVoucherFragmentView{

    @InjectView(R.id.activity_shop_voucher_center_mine_fragment_refreshLayout)
    RefreshLayout activity_shop_voucher_center_mine_fragment_refreshLayout;
    @InjectView(R.id.activity_shop_voucher_center_mine_fragment_lv)
    ListView activity_shop_voucher_center_mine_fragment_lv;
    @InjectView(R.id.activity_data_null)
    NullDataView activity_data_null;

    /**
     * Stays 0 unless set; the presenter maps only types 1 to 3 to a status.
     */
    private int voucherType = 0;//优惠券类型

    private static final String KEY_VOUCHER_TYPE = "voucherType";

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt from saved state does not pass through setVoucherType again, so the
        // type comes from the bundle. If the key is absent, it falls back to the current value.
        if (savedInstanceState != null) {
            voucherType = savedInstanceState.getInt(KEY_VOUCHER_TYPE, voucherType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_VOUCHER_TYPE, voucherType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_voucher_center_mine_fragment;
    }

    @Override
    protected void initViews() {
        // onStart2 reads the refresh layout and list at once, so the views must already be bound
        // when this runs.
        presenter = new MineVoucherFragmentPresenter(getActivity(), this);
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
    protected void onClickEvent(View v) {

    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_shop_voucher_center_mine_fragment_refreshLayout;
    }

    @Override
    public ListView getListView() {
        return activity_shop_voucher_center_mine_fragment_lv;
    }

    @Override
    public NullDataView getNullDataView() {
        return activity_data_null;
    }

    @Override
    public int getVoucherType() {
        return voucherType;
    }

    /**
     * 重新加载
     */
    public void reload(){
        // Shows the refresh spinner and requests page 1 again.
        presenter.initDialog();
    }
}
