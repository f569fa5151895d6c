/*
 * Feeds order rows to the list view and forwards row actions back to OrderFragmentPresenter. The
 * presenter calls setOrders for a first page or a cleared list and appendOrders for later pages.
 * It also reads getOrders to find the order at a clicked position. getView fills each row from the
 * order and its first item, shows buttons according to the order's status string, and wires each
 * button to the presenter with the row position.
 */
package cn.sellazo.mvp.main.shop.order.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;
import cn.sellazo.mvp.main.shop.order.fragment.OrderFragmentPresenter;
import cn.sellazo.mvp.main.shop.order.fragment.model.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单列表：订单号、状态、首个商品、合计，以及按状态可用的操作
 * (待付款：取消/付款；待收货：确认收货；已完成：再次购买)
 */
public class OrderAdapter extends BaseAdapter {
    private Context context;
    private OrderFragmentPresenter presenter;
    /**
     * Stays null until the first page arrives, and is set back to null after a failed or empty
     * first page. getCount reports 0 while it is null.
     */
    private List<OrderBean> orders;

    public OrderAdapter(Context context, OrderFragmentPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public List<OrderBean> getOrders() {
        return orders;
    }

    /**
     * Replaces the list exactly as given, null included, and redraws.
     */
    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if none exists and skips a null batch. It redraws in every case.
     */
    public void appendOrders(List<OrderBean> more) {
        if (orders == null) {
            orders = new ArrayList<OrderBean>();
        }
        if (more != null) {
            orders.addAll(more);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new view is inflated, with a ViewHolder as its tag, only when there
        // is no view to reuse; otherwise the stored holder saves repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_order_fragment_item, parent, false);
            holder = new ViewHolder();
            holder.orderNo = (TextView) convertView.findViewById(R.id.activity_shop_order_fragment_item_orderNo);
            holder.status = (TextView) convertView.findViewById(R.id.activity_shop_order_fragment_item_status);
            holder.picture = (ImageView) convertView.findViewById(R.id.activity_shop_order_fragment_item_defPicture);
            holder.productName = (TextView) convertView.findViewById(R.id.activity_shop_order_fragment_item_productName);
            holder.productPrice = (TextView) convertView.findViewById(R.id.activity_shop_order_fragment_item_productPrice);
            holder.quantity = (TextView) convertView.findViewById(R.id.activity_shop_order_fragment_item_quantity);
            holder.total = (TextView) convertView.findViewById(R.id.activity_shop_order_fragment_item_total);
            holder.operate = (LinearLayout) convertView.findViewById(R.id.activity_shop_order_fragment_item_operate);
            holder.cancel = (Button) convertView.findViewById(R.id.activity_shop_order_fragment_item_cancel);
            holder.pay = (Button) convertView.findViewById(R.id.activity_shop_order_fragment_item_pay);
            holder.getGood = (Button) convertView.findViewById(R.id.activity_shop_order_fragment_item_getGood);
            holder.buyAgain = (Button) convertView.findViewById(R.id.activity_shop_order_fragment_item_buyAgain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderBean order = orders.get(position);
        // Only an order's first item is shown. An order whose item list is null or empty gets a
        // blank name, price and quantity, no image and no buy-again button.
        final ProductShopBean product = order.getItemJson() == null || order.getItemJson().isEmpty()
                ? null : order.getItemJson().get(0);
        holder.orderNo.setText("订单号：" + order.getOrderNo());
        holder.status.setText(statusText(order.getStatus()));
        // The picture is cleared before loading so that a recycled row never keeps the previous
        // order's picture, even when this order has no item.
        holder.picture.setImageDrawable(null);
        holder.productName.setText(product == null ? "" : product.getProductName());
        holder.productPrice.setText(product == null ? "" : "￥" + product.getProductPrice());
        holder.quantity.setText(product == null ? "" : "x" + product.getQuantity());
        if (product != null) {
            ImageLoader.display(product.getDefPicture(), holder.picture);
        }
        holder.total.setText("合计：￥" + order.getPayableAmount());

        // Example: status "1" shows cancel and pay, and "3" shows confirm receipt. Status "10"
        // shows buy again only when the order has an item. Any other status, such as "2" or "0",
        // hides all four buttons and with them the whole operate bar.
        holder.cancel.setVisibility("1".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        holder.pay.setVisibility("1".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        holder.getGood.setVisibility("3".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        holder.buyAgain.setVisibility("10".equals(order.getStatus()) && product != null ? View.VISIBLE : View.GONE);
        holder.operate.setVisibility(holder.cancel.getVisibility() == View.VISIBLE
                || holder.getGood.getVisibility() == View.VISIBLE
                || holder.buyAgain.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind so that a recycled row acts on its current
        // position, not on the position it was first created for.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmCancel(position);
            }
        });
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPayment(position);
            }
        });
        holder.getGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmReceipt(position);
            }
        });
        holder.buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // product cannot be null here, because this button is shown only when the order
                // has a first item.
                presenter.openProductDetail(product.getProductNo());
            }
        });
        return convertView;
    }

    /**
     * Maps the status codes to display labels. An unknown or null status gives an empty label.
     */
    private static String statusText(String status) {
        if ("1".equals(status)) {
            return "待付款";
        } else if ("2".equals(status)) {
            return "付款确认中";
        } else if ("3".equals(status)) {
            return "待收货";
        } else if ("10".equals(status)) {
            return "已完成";
        } else if ("0".equals(status)) {
            return "已取消";
        }
        return "";
    }

    /**
     * Caches a row's child views so they are looked up only once per inflated row.
     */
    static class ViewHolder {
        TextView orderNo;
        TextView status;
        ImageView picture;
        TextView productName;
        TextView productPrice;
        TextView quantity;
        TextView total;
        LinearLayout operate;
        Button cancel;
        Button pay;
        Button getGood;
        Button buyAgain;
    }
}
