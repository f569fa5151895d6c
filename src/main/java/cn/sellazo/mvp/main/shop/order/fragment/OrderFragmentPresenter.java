/*
 * Loads the mall order list page by page and handles the order actions that the adapter triggers.
 * onStart2 registers this class as the refresh and load-more listener, installs an OrderAdapter,
 * subscribes to OrderBean events on the RxBus and starts the first load. Each network reply
 * reaches processMessage through messageHandler, keyed 305 for the list, 307 for a cancel and 355
 * for a receipt. pageNo and selectedPosition tie each reply back to the request that caused it.
 */
package cn.sellazo.mvp.main.shop.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.shop.order.fragment.adapter.OrderAdapter;
import cn.sellazo.mvp.main.shop.order.fragment.model.OrderArray;
import cn.sellazo.mvp.main.shop.order.fragment.model.OrderBean;
import cn.sellazo.mvp.main.shop.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 商城订单列表：每页15条(305)，取消订单(307)、去付款、确认收货(355)、再次购买
 */
public class OrderFragmentPresenter extends BasePresenter<OrderFragmentView> implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.LoadingListener {
    private OrderAdapter adapter;
    /** 最近一次操作的行，回复时更新这一行 **/
    private int selectedPosition = 0;
    /**
     * Holds the page requested most recently, starting at 1. onLoading advances it before sending
     * the request, and a failed later page steps it back by one.
     */
    private int pageNo = 1;
    /**
     * Status filter sent with every request. It is kept between calls, so an order type outside 1
     * to 5 reuses the previous value, which starts out empty.
     */
    private String status = "";
    private Subscription subscription;

    public OrderFragmentPresenter(Context context, OrderFragmentView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        adapter = new OrderAdapter(context, this);
        view.getListView().setAdapter(adapter);
        // 支付结果页发出 OrderBean 时，所有订单页从第1页重新加载
        subscription = RxBus.getInstance().toObservable(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<OrderBean>() {
                    @Override
                    public void call(OrderBean orderBean) {
                        initDialog();
                    }
                });
        initDialog();
    }

    public void initDialog() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }

    /** 订单类型对应的状态：1全部"" 2待付款"1" 3待收货"3" 4已完成"10" 5已取消"0" **/
    private void loadOrders() {
        String[] statuses = {"", "1", "3", "10", "0"};
        // Example: order type 3 picks statuses[2], so status becomes "3" and only orders with
        // status 3 are requested.
        if (view.getOrderType() >= 1 && view.getOrderType() <= 5) {
            status = statuses[view.getOrderType() - 1];
        }
        // The page size is fixed at 15. The page number and size are sent as Strings together with
        // the signed-in user's id.
        netManager.searchOrderListByUserID(pageNo + "", "15", AppConfig.UserSession.getUserId(), status, messageHandler);
    }

    public void openProductDetail(String productNo) {
        Bundle bundle = new Bundle();
        bundle.putString("productNo", productNo);
        jumpTo(ProductDetailActivity.class, bundle, AnimaType.LEFT);
    }

    public void confirmCancel(final int position) {
        selectedPosition = position;
        // The position is stored before the dialog opens so that the 307 reply updates that row.
        // The order number is read from the adapter only when the user confirms.
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认取消订单？", new DialogCallback() {
            @Override
            public void onConfirm() {
                showDialog("取消订单中...");
                netManager.cancelOrder(adapter.getOrders().get(position).getOrderNo(), AppConfig.UserSession.getUserId(),
                        AppConfig.UserSession.getName(), messageHandler);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** 去付款：收银台(订单类型1，从列表付款 payFlag 0) **/
    public void openPayment(int position) {
        selectedPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("mixtype", 1);
        bundle.putString("orderNo", adapter.getOrders().get(position).getOrderNo());
        bundle.putString("payableAmount", adapter.getOrders().get(position).getPayableAmount());
        bundle.putString("opt", "1");
        bundle.putString("orderType", "1");
        bundle.putString("payFlag", "0");
        bundle.putString("integral", "0");
        jumpTo(MixWebViewActivity.class, bundle, AnimaType.LEFT);
    }

    public void confirmReceipt(final int position) {
        selectedPosition = position;
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认收货？", new DialogCallback() {
            @Override
            public void onConfirm() {
                showDialog("收货确认中...");
                netManager.appconfirmReceipt(AppConfig.UserSession.getUserId(), adapter.getOrders().get(position).getOrderNo(),
                        AppConfig.UserSession.getName(), messageHandler);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 305:// 订单列表
                // Both spinners stop on every list reply, success or failure, so neither a pull
                // nor a load-more stays stuck.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // A null reply is treated as a network failure. On a later page, pageNo rolls back
                // so the next load-more retries that page. On page 1, the list is cleared and the
                // network-error empty view is shown.
                if (msg.obj == null) {
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                        showToast("网络异常");
                        return;
                    }
                    view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    adapter.setOrders(null);
                    return;
                }
                BaseBean b = (BaseBean) msg.obj;
                if ("200".equals(b.getCode())) {
                    view.getNullDataView().hide();
                    // Page 1 replaces the rows and later pages append to them, so a refresh drops
                    // everything loaded before.
                    if (pageNo == 1) {
                        adapter.setOrders(((OrderArray) b.getData()).getArray());
                    } else {
                        adapter.appendOrders(((OrderArray) b.getData()).getArray());
                    }
                } else if ("402".equals(b.getCode())) {
                    if (pageNo == 1) {
                        view.getNullDataView().setType(NullDataView.TYPE.ORDER).show();
                        adapter.setOrders(null);
                    }
                } else if (pageNo > 1) {
                    pageNo = pageNo - 1;
                    showToast(b.getMessage());
                } else {
                    view.getNullDataView().setMessage(b.getMessage()).show();
                    adapter.setOrders(null);
                }
                break;
            case 307:// 取消订单
                // A cancelled order becomes status "0" and a confirmed receipt becomes "10". These
                // match the codes OrderAdapter labels as cancelled and completed.
                updateSelected(msg, "0");
                break;
            case 355:// 确认收货
                updateSelected(msg, "10");
                break;
        }
    }

    /** 操作成功后只改这一行的状态 **/
    private void updateSelected(Message msg, String newStatus) {
        if (msg.obj == null) {
            showToast("网络异常");
            return;
        }
        BaseBeanNoT b = (BaseBeanNoT) msg.obj;
        if ("200".equals(b.getCode())) {
            // Only the row stored when the action started is changed and redrawn; the list is not
            // reloaded from the network.
            adapter.getOrders().get(selectedPosition).setStatus(newStatus);
            adapter.notifyDataSetChanged();
        } else {
            showToast(b.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        view.getRefreshLayout().setLoading(false);
        pageNo = 1;
        loadOrders();
    }

    @Override
    public void onLoading() {
        // Example: after page 2 has loaded, a load-more requests page 3. If that request fails,
        // processMessage sets pageNo back to 2.
        pageNo = pageNo + 1;
        loadOrders();
    }

    @Override
    public void initData() {
        // Ends the RxBus subscription taken in onStart2, if there is one, so OrderBean events no
        // longer reload the list. The base class runs afterwards.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.initData();
    }
}
