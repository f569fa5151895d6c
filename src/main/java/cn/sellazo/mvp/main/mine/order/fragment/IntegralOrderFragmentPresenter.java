/*
 * Loads the signed-in user's integral orders for one status into an IntegralOrderAdapter, 15 rows
 * per page. It handles pull-to-refresh, load-more and row clicks, plus the cancel, pay and
 * confirm-receipt actions. Requests go out through netManager with messageHandler, and replies
 * come back in processMessage, where msg.what picks the order list (387), cancel (518) or receipt
 * (520) case. pageNo ties a list reply to the page asked for, and selectedPosition ties a cancel
 * or receipt reply to its row. Any IntegralOrderBean posted on RxBus reloads page 1.
 */
package cn.sellazo.mvp.main.mine.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.order.fragment.adapter.IntegralOrderAdapter;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderArray;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;
import cn.sellazo.mvp.main.mine.order.orderdetail.IntegralOrderDetailActivity;
import cn.sellazo.mvp.main.mine.order.orderdetail.recharcarddetail.RecharCardDetailActivity;
import cn.sellazo.mvp.main.mine.shopintegral.productdetail.ProductDetailActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class IntegralOrderFragmentPresenter extends BasePresenter<IntegralOrderFragmentView> implements SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener, RefreshLayout.LoadingListener {

    /**
     * Holds the RxBus subscription made in onStart2 so that initData can cancel it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private IntegralOrderAdapter adapter;
    /**
     * Row of the last cancel, pay or receipt action; the 518 and 520 replies update this row, so
     * it must not change before the reply arrives.
     */
    private int selectedPosition = 0;
    /**
     * Page last requested, starting at 1; onLoading raises it before asking, and failed replies
     * lower it again.
     */
    private int pageNo = 1;
    /**
     * Status filter sent with each list request; loadOrders sets it from the view's order type.
     */
    private String status = "";

    public IntegralOrderFragmentPresenter(Context context, IntegralOrderFragmentView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Listeners and the adapter are set before the first initDialog so the list reply has an
        // adapter to fill.
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        adapter = new IntegralOrderAdapter(context,this);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemClickListener(this);

        subscriptions.add(RxBus.getInstance().toObservable(IntegralOrderBean.class).
                subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IntegralOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(IntegralOrderBean s) {
                onOrderEvent(s);
            }
            /** 刷新订单列表
             * @param orderBean 订单实体
             */
            public void onOrderEvent(final IntegralOrderBean orderBean){
                // The event's content is not read; any posted order reloads page 1 of this tab.
                initDialog();
            }
        }));
        initDialog();
    }
    /**
     * Shows the refresh spinner, then goes through onRefresh, so the list restarts at page 1.
     */
    public void initDialog() {
        view.getRefreshLayout().showRefreshing();
        onRefresh();
    }


    private void loadOrders() {
        // Maps order type to status: 1 gives an empty string, 2 gives 1, 3 gives 3, 4 gives 10 and
        // 5 gives 0. Any other type, such as 0 on a fragment never given one, keeps the previous
        // status, which starts empty.
        if(view.getOrderType() == 1){//全部订单
            status = "";
        }else if(view.getOrderType() == 2){//待付款
            status = "1";
        }else if(view.getOrderType() == 3){//待收货
            status = "3";
        }else if(view.getOrderType() == 4){//已完成
            status = "10";
        }else if(view.getOrderType() == 5){//已取消
            status = "0";
        }
        // Requests page pageNo with 15 rows. The reply reaches processMessage through messageHandler.
        netManager.appintegralqueryIntegrationOrderInfo(AppConfig.UserSession.getUserId(),pageNo+"","15",status,messageHandler);
    }

    /**
     * 打开商品详情
     */
    public void openProductDetail(String productNo) {
        Bundle bundle = new Bundle();
        bundle.putString("productNo", productNo);
        jumpTo(ProductDetailActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * 取消订单
     */
    public void confirmCancel(int selectedPosition) {
        // Stored because the dialog's confirm runs later and the 518 reply marks this same row.
        this.selectedPosition = selectedPosition;
        /**
         * 确认取消订单
         */
        DialogCallback cancelCallback = new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showDialog("取消订单中...");
                // Reads the row through the field, so it uses whatever position is stored at the
                // moment the user confirms.
                netManager.appintegralcancelOrderDelivery(adapter.getOrders().get(IntegralOrderFragmentPresenter.this.selectedPosition).getOrderNo(),
                        AppConfig.UserSession.getUserId(), AppConfig.UserSession.getName(),
                        messageHandler);
            }
        };
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认取消订单？", cancelCallback);
    }


    public void openPayment(int selectedPosition) {
        // Takes the order number and payable amount from this row; the other extras are fixed
        // values passed to MixWebViewActivity.
        this.selectedPosition = selectedPosition;

        Bundle bundle = new Bundle();
        bundle.putInt("mixtype", 1);
        bundle.putString("orderNo", adapter.getOrders().get(this.selectedPosition).getOrderNo());
        bundle.putString("payableAmount",adapter.getOrders().get(this.selectedPosition).getPayableAmount());
        bundle.putString("opt","3");
        bundle.putString("orderType","5");
        bundle.putString("payFlag","0");

        jumpTo(MixWebViewActivity.class , bundle , AnimaType.LEFT);
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(int selectedPosition) {
        // Kept for the dialog's confirm and for the 520 reply, which sets this row's status.
        this.selectedPosition = selectedPosition;
        /**
         * 确认收货
         */
        DialogCallback cancelCallback = new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showDialog("收货确认中...");
                netManager.appintegralconfirmReceiptIntegral(AppConfig.UserSession.getUserId(), adapter.getOrders().get(IntegralOrderFragmentPresenter.this.selectedPosition).getOrderNo(),AppConfig.UserSession.getName(), messageHandler);
            }
        };
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认收货？", cancelCallback);

    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 387://订单列表
                // Both spinners stop first, whether this reply answers a refresh or a page load.
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // With no reply object on page 1 the list is cleared and the network empty state
                // shows. A later page steps pageNo back and keeps the rows already loaded.
                if(msg.obj==null){
                    if(pageNo==1){
                        view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                        adapter.setOrders(null);
                    }else{
                        // For example, a failed page 3 sets pageNo to 2, so the next onLoading
                        // asks for page 3 again.
                        pageNo--;
                        showToast("网络异常");
                    }
                }else{
                    BaseBean b = (BaseBean) msg.obj;
                    if("200".equals(b.getCode())){
                        view.getNullDataView().hide();
                        // Page 1 replaces the rows, while a later page adds its rows after those
                        // already shown.
                        if(pageNo==1){
                            adapter.setOrders(((IntegralOrderArray)b.getData()).getArray());
                        }else{
                            adapter.appendOrders(((IntegralOrderArray)b.getData()).getArray());
                        }
                    }else if("402".equals(b.getCode())){
                        //有返回信息，无订单！
                        if(pageNo==1){
                            // On a later page, a 402 changes neither the list nor pageNo.
                            view.getNullDataView().setType(NullDataView.TYPE.ORDER).show();
                            adapter.setOrders(null);
                        }
                    }else if(pageNo==1){
                        // On page 1, any other code shows the server's message and clears the list.
                        view.getNullDataView().setMessage(b.getMessage()).show();
                        adapter.setOrders(null);

                    }else{
                        pageNo--;
                        showToast(b.getMessage());
                    }
                }
                break;
            case 518: {//取消订单
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT b = (BaseBeanNoT) msg.obj;
                    if ("200".equals(b.getCode())) {
                        // Sets the row to 0, the status loadOrders sends for order type 5, and
                        // redraws; the row stays in this tab's list until the next reload.
                        adapter.getOrders().get(selectedPosition).setStatus("0");
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(b.getMessage());
                    }
                }
                break;
            }
            case 520: {//确认收货
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT b = (BaseBeanNoT) msg.obj;
                    if ("200".equals(b.getCode())) {
                        // Sets the row to 10, the status loadOrders sends for order type 4, and
                        // redraws without reloading.
                        adapter.getOrders().get(selectedPosition).setStatus("10");
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(b.getMessage());
                    }
                }
                break;
            }
        }
    }
    @Override
    public void onRefresh() {
        // Stops any load-more indicator and resets pageNo, so the reply replaces the list instead
        // of appending to it.
        view.getRefreshLayout().setLoading(false);
        pageNo = 1;
        loadOrders();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing opens while the adapter holds no orders, as after an empty or failed first page.
        if(adapter.getOrders()==null || adapter.getOrders().size()==0){
            return;
        }
        IntegralOrderBean order = adapter.getOrders().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", order.getOrderNo());
        // Order type 2 opens RecharCardDetailActivity; any other value, null included, opens
        // IntegralOrderDetailActivity. Both receive only the order number.
        if("2".equals(order.getOrderType())){
            jumpTo(RecharCardDetailActivity.class,bundle,AnimaType.LEFT);
        }else {
            jumpTo(IntegralOrderDetailActivity.class,bundle, AnimaType.LEFT);
        }
    }

    @Override
    public void onLoading() {
        // Moves one page further before asking; processMessage lowers it again when the page fails
        // with anything but a 402.
        pageNo = pageNo+1;
        loadOrders();
    }

    @Override
    public void initData() {
        // Cancels the RxBus subscription before the base work; once unsubscribed, a
        // CompositeSubscription also cancels anything added to it later.
        subscriptions.unsubscribe();
        super.initData();
    }
}
