/*
 * Drives the shopping-cart screen. onStart2 wires the refresh layout and the adapter, and
 * onRefresh requests the cart, which initExtras calls on every resume. Replies to loading,
 * quantity changes and deletes all arrive in processMessage, which swaps in the returned list and
 * restores earlier checks. Taps from the adapter go to selectProduct, checkAll and changeQuantity,
 * and updateTotal recomputes the amount, count and select-all box after each change. settle passes
 * the checked products to the order screen as JSON.
 */
package cn.sellazo.mvp.main.shop.car;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.utils.NumberUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.widget.NullDataView;
import cn.sellazo.mvp.main.shop.car.adapter.CarAdapter;
import cn.sellazo.mvp.main.shop.car.model.CarData;
import cn.sellazo.mvp.main.shop.createorder.OrderCreateActivity;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.productdetail.model.JoinBean;
import cn.sellazo.mvp.main.shop.productdetail.model.JoinBeanJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 购物车：列表(261)、修改数量(262)、删除(263)，结算时把选中的商品交给确认订单页
 */
public class CarPresenter extends BasePresenter<CarView> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onStart2 and holding the list that every selection and total method reads, so
     * those methods rely on onStart2 having run first.
     */
    private CarAdapter adapter;
    /** 选中商品的编号，刷新列表后恢复勾选 **/
    private Set<String> selectedNos = new HashSet<String>();

    public CarPresenter(Context context, CarView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // Loading more is turned off, so the cart comes back as one list and is refreshed only by
        // pull or reload.
        view.getRefreshLayout().setLoadEnable(false);
        view.getRefreshLayout().setOnRefreshListener(this);
        adapter = new CarAdapter(context, this);
        view.getListView().setAdapter(adapter);
        // Only shows the spinner; the data load itself starts in onRefresh.
        view.getRefreshLayout().showRefreshing();
    }

    /** 页面恢复时(含首次显示、从确认订单页返回)重新加载购物车 **/
    @Override
    public void initExtras() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The reply arrives later through messageHandler into processMessage.
        netManager.searchProductList(AppConfig.UserSession.getUserId(), messageHandler);
    }

    /** 全选框：所有商品跟随它的勾选状态 **/
    public void checkAll() {
        // Reads the box after the tap has already toggled it, so every product copies the new
        // state. notify redraws the rows, and updateTotal also rebuilds selectedNos.
        boolean checked = view.getCheckAllBox().isChecked();
        for (ProductShopBean p : adapter.getProducts()) {
            p.setSelect(checked);
        }
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    /** 勾选/取消一个商品 **/
    public void selectProduct(int position) {
        ProductShopBean p = adapter.getProducts().get(position);
        // Flips the flag on the shared list entry the adapter draws from. updateTotal then records
        // the change in selectedNos so it survives the next reload.
        p.setSelect(!p.isSelect());
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * 修改数量，最少1件，不超过库存和限购数量
     */
    public void changeQuantity(int position, int quantity) {
        ProductShopBean p = adapter.getProducts().get(position);
        // parse turns a missing or non-numeric stock or limit into 0, and 0 turns that check off.
        // For example, with stock "5" and limit "", quantity 6 is refused, while with both empty
        // it passes.
        int stock = parse(p.getStock());
        int limit = parse(p.getRestrictionNum());
        // Values below 1 are dropped silently, so minus at quantity 1, which asks for 0, does
        // nothing.
        if (quantity < 1) {
            return;
        }
        if ((stock > 0 && quantity > stock) || (limit > 0 && quantity > limit)) {
            showToast("超出可购买数量");
            return;
        }
        // Sends the new absolute quantity for this one product. The row keeps its old number until
        // the reply's list replaces it.
        JoinBean j = new JoinBean();
        j.setProductNo(p.getProductNo());
        j.setQuantity(quantity + "");
        List<JoinBean> list = new ArrayList<JoinBean>();
        list.add(j);
        showDialog("修改中...");
        netManager.updateShoppingCart(toJson(list), messageHandler);
    }

    /** 删除选中的商品 **/
    public void deleteSelected() {
        final List<JoinBean> list = new ArrayList<JoinBean>();
        for (ProductShopBean p : getSelected()) {
            JoinBean j = new JoinBean();
            j.setProductNo(p.getProductNo());
            // Sends each product's current quantity along with its number.
            j.setQuantity(p.getQuantity());
            list.add(j);
        }
        if (list.isEmpty()) {
            showToast("请选择要删除的商品");
            return;
        }
        // The delete request goes out only after confirmation; cancelling leaves the selection as
        // it was.
        ShopDialogs.getInstance().showConfirmDialog(context, "提示", "确认删除选中的" + list.size() + "件商品？", new DialogCallback() {
            @Override
            public void onConfirm() {
                showDialog("删除中...");
                netManager.delShoppingCart(toJson(list), messageHandler);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** 去结算：选中的商品以JSON交给确认订单页 **/
    public void settle() {
        List<ProductShopBean> selected = getSelected();
        if (selected.isEmpty()) {
            showToast("请选择要结算的商品");
            return;
        }
        Bundle bundle = new Bundle();
        // Serialises the selected beans as they are, under the key "data".
        bundle.putString("data", GsonUtils.toJson2(selected));
        jumpTo(OrderCreateActivity.class, bundle, AnimaType.LEFT);
    }

    /**
     * Builds a new list on each call, in the adapter's order; the list is empty when nothing is
     * checked.
     */
    private List<ProductShopBean> getSelected() {
        List<ProductShopBean> selected = new ArrayList<ProductShopBean>();
        for (ProductShopBean p : adapter.getProducts()) {
            if (p.isSelect()) {
                selected.add(p);
            }
        }
        return selected;
    }

    private String toJson(List<JoinBean> list) {
        // Each update and delete body wraps its items together with the logged-in user id.
        JoinBeanJson json = new JoinBeanJson();
        json.setUserId(AppConfig.UserSession.getUserId());
        json.setJsonArray(list);
        return GsonUtils.toJson2(json);
    }

    /**
     * Any failure, including null input, yields 0. For example, "12" gives 12 and "abc" gives 0.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 合计金额、件数和全选框 **/
    private void updateTotal() {
        double amount = 0;
        int count = 0;
        // Cleared and refilled from the current checks, so it always matches the last selection,
        // and the next reload restores checks from it.
        selectedNos.clear();
        for (ProductShopBean p : getSelected()) {
            // Adds unit price times quantity for each checked product. For example, "19.9"×"2"
            // plus "5"×"1" gives an amount of 44.8 and a count of 3.
            amount += Double.parseDouble(p.getProductPrice()) * parse(p.getQuantity());
            count += parse(p.getQuantity());
            selectedNos.add(p.getProductNo());
        }
        view.getProductPriceView().setText("合计：￥" + NumberUtils.formatAmount(amount));
        view.getTotalPriceView().setText("共" + count + "件");
        // Compares the number of distinct product numbers with the list size, so it assumes each
        // number appears once. An empty cart leaves the box unchecked.
        view.getCheckAllBox().setChecked(!adapter.getProducts().isEmpty() && selectedNos.size() == adapter.getProducts().size());
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case 261:// 购物车列表
            case 262:// 修改数量
            case 263:// 删除
                // All three requests share this path, and the spinner stops whatever the outcome.
                view.getRefreshLayout().setRefreshing(false);
                // A null reply means the request failed. Only a failed list load switches the
                // empty view to its network-error state.
                if (msg.obj == null) {
                    showToast("网络异常");
                    if (msg.what == 261) {
                        view.getNullDataView().setType(NullDataView.TYPE.NET).show();
                    }
                    return;
                }
                // Update and delete replies are read as the same cart payload, so a successful
                // change replaces the whole list with the one returned.
                BaseBean<CarData> bean = (BaseBean<CarData>) msg.obj;
                if ("200".equals(bean.getCode())) {
                    List<ProductShopBean> products = bean.getData() == null ? null : bean.getData().getArray();
                    if (products == null) {
                        products = new ArrayList<ProductShopBean>();
                    }
                    // Restores checks by product number because the reply brings new bean objects;
                    // a product not seen before starts unchecked.
                    for (ProductShopBean p : products) {
                        p.setSelect(selectedNos.contains(p.getProductNo()));
                    }
                    adapter.setProducts(products);
                    if (products.isEmpty()) {
                        view.getNullDataView().setType(NullDataView.TYPE.CAR).show();
                    } else {
                        view.getNullDataView().hide();
                    }
                    updateTotal();
                } else if ("402".equals(bean.getCode())) {
                    adapter.setProducts(new ArrayList<ProductShopBean>());
                    view.getNullDataView().setType(NullDataView.TYPE.CAR).show();
                    updateTotal();
                } else {
                    // Any other code keeps the current list and only shows the server's message.
                    showToast(bean.getMessage());
                }
                break;
        }
    }
}
