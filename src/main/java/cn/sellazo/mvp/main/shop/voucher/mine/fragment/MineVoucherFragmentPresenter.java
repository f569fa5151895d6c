/*
 * Loads one voucher list page by page and reports the list's total to the tab bar. onStart2
 * attaches this presenter to the refresh layout and list, installs the adapter and starts the
 * first load. Pull-to-refresh sets pageIndex to 1 and load-more raises it, and both then call
 * requestVouchers. Replies come back through messageHandler to processMessage, where page 1
 * replaces the adapter data and posts a VoucherNumBean count on RxBus, while later pages append.
 * Request and reply share pageIndex, so each reply is read against the page last requested.
 */
package cn.sellazo.mvp.main.shop.voucher.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.shop.ShopActivity;
import cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.main.shop.voucher.mine.fragment.adapter.MineVoucherAdapter;
import cn.sellazo.mvp.main.shop.voucher.mine.model.VoucherNumBean;
import cn.sellazo.mvp.main.shop.voucher.model.VoucherArray;

/**
 * 优惠券中心
 */
public class MineVoucherFragmentPresenter extends BasePresenter<MineVoucherFragmentView> implements SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener,RefreshLayout.LoadingListener{

    private MineVoucherAdapter adapter;
    /**
     * The 1-based page last requested. onRefresh resets it, onLoading raises it, and a later page
     * that fails steps it back.
     */
    private int pageIndex=1;
    /**
     * Starts empty and keeps its last value, so a voucher type outside 1 to 3 reuses it.
     */
    private String voucherStatus = "";

    public MineVoucherFragmentPresenter(Context context, MineVoucherFragmentView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        adapter = new MineVoucherAdapter(context,this);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemClickListener(this);
        initDialog();
    }

    public void initDialog() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    /**
     * 请求数据
     */
    private void requestVouchers(){
        if(view.getVoucherType() == 1){
            voucherStatus = "1";
        } else if(view.getVoucherType() == 2){
            voucherStatus = "2";
        } else if(view.getVoucherType() == 3){
            voucherStatus = "3";
        }
        // Pages hold 15 items; page and size go out as strings, for example "2" and "15".
        netManager.appvoucherqueryMyCoupon(pageIndex+"", "15", AppConfig.UserSession.getUserId(), voucherStatus, messageHandler);
    }


    /**
     * 优惠券点击事件
     * @param position 位置
     */
    public void onVoucherClick(int position){
        // Only user type "1" navigates. Voucher types "4" and "5" open the shop. Otherwise, a
        // voucher tied to exactly one product opens that product's detail page with its productNo,
        // and any other product count opens the shop.
        if(AppConfig.UserSession.getUserType().equals("1")){
            if("4".equals(adapter.getData().get(position).getType()) || "5".equals(adapter.getData().get(position).getType())){
                jumpTo(ShopActivity.class, null, AnimaType.LEFT);

            }else if(adapter.getData().get(position).getProducts().size() == 1){
                Bundle bundle1 = new Bundle();
                bundle1.putString("productNo", adapter.getData().get(position).getProducts().get(0).getProductNo());
                jumpTo(ProductDetailActivity.class, bundle1, AnimaType.LEFT);
            } else {
                jumpTo(ShopActivity.class, null, AnimaType.LEFT);
            }
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 544:
                // Both spinners stop on every reply, whether it succeeded or not.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // No response object means the request failed. On page 1 the count becomes 0, the
                // network empty view shows and the list is cleared. A later page steps pageIndex back.
                if(msg.obj == null){
                    if(pageIndex > 1){
                        pageIndex--;
                    } else {
                    RxBus.getInstance().post(new VoucherNumBean(view.getVoucherType(), 0));
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    adapter.setData(null);
                    }
                } else {
                    BaseBean<VoucherArray> bean = (BaseBean<VoucherArray>) msg.obj;
                    // For code 200 with pageIndex 1, the total string is parsed and posted, so a
                    // total of "23" on type 1 makes the first tab read 待使用(23). A non-numeric
                    // total throws NumberFormatException here. Later pages only append rows.
                    if ("200".equals(bean.getCode())) {
                        view.getNullDataView().hide();
                        if(pageIndex==1){
                            RxBus.getInstance().post(new VoucherNumBean(view.getVoucherType(), Integer.parseInt(bean.getData().getTotal())));
                            adapter.setData(bean.getData().getArray());
                        }else{
                            adapter.addData(bean.getData().getArray());
                        }
                    } else if("402".equals(bean.getCode())){
                        // Code 402 on page 1 means an empty list: count 0, the voucher empty view
                        // and no rows. On a later page nothing changes, and pageIndex is not
                        // stepped back.
                        if(pageIndex==1){
                            RxBus.getInstance().post(new VoucherNumBean(view.getVoucherType(), 0));
                            view.getNullDataView().setType(NullDataView.TYPE.MINE_VOUCHER).show();
                            adapter.setData(null);
                        }
                    } else {
                        // On page 1, any other code shows the server message, clears the list and
                        // zeroes the count.
                        if(pageIndex==1){
                        RxBus.getInstance().post(new VoucherNumBean(view.getVoucherType(), 0));
                        view.getNullDataView().setMessage(bean.getMessage()).show();
                        adapter.setData(null);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops any load-more indicator and resets the page before the request, so the reply is
        // handled as page 1.
        view.getRefreshLayout().setLoading(false);
        pageIndex = 1;
        requestVouchers();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onLoading() {pageIndex++;
        requestVouchers();
    }
}
