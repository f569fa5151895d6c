/*
 * Feeds a ListView with points-shop orders. A caller hands in the list with setOrders or grows it
 * with appendOrders, and each call asks the list to redraw. getView fills a cached row holder from
 * the order and its first item, picks the action buttons from the status codes, and passes each
 * button tap to the presenter by row position or product number. statusText and priceText turn the
 * status code and the points/money pair into display text.
 */
package cn.sellazo.mvp.main.mine.order.fragment.adapter;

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
import cn.sellazo.mvp.main.mine.order.fragment.IntegralOrderFragmentPresenter;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分订单列表：每行显示订单号、状态、首个商品，以及按状态可用的操作按钮
 * (待付款：取消/付款；待收货且可收货：确认收货；已完成：再次购买)，按钮交给Presenter处理
 */
public class IntegralOrderAdapter extends BaseAdapter {

    private Context context;
    private IntegralOrderFragmentPresenter presenter;
    /**
     * Stays null until setOrders or appendOrders runs; getCount treats null as an empty list.
     */
    private List<IntegralOrderBean> orders;

    public IntegralOrderAdapter(Context context, IntegralOrderFragmentPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show on the next redraw.
     */
    public List<IntegralOrderBean> getOrders() {
        return orders;
    }

    /**
     * Keeps the caller's list itself, so the caller and the adapter share it from then on.
     */
    public void setOrders(List<IntegralOrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, and when setOrders ran before, adds to that same shared list.
     * A null batch only triggers a redraw.
     */
    public void appendOrders(List<IntegralOrderBean> more) {
        if (orders == null) {
            orders = new ArrayList<IntegralOrderBean>();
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
        if (convertView == null) {
            // Inflates and looks up the views only for a new row; a recycled row reuses the holder
            // kept in its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_integral_shop_order_fragment_item, parent, false);
            holder = new ViewHolder();
            holder.orderNo = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_top_orderNo);
            holder.status = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_top_status);
            holder.picture = (ImageView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_picture);
            holder.productName = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_productName);
            holder.normalPrice = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_normalPrice);
            holder.quantity = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_quantity);
            holder.total = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_bottom_total);
            holder.operate = (LinearLayout) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_bottom_operate);
            holder.cancel = (Button) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_bottom_cancel);
            holder.pay = (Button) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_bottom_pay);
            holder.getGood = (Button) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_bottom_getGood);
            holder.buyAgain = (Button) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_bottom_buy_again);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IntegralOrderBean order = orders.get(position);
        holder.orderNo.setText("订单号：" + order.getOrderNo());
        holder.status.setText(statusText(order.getStatus()));
        // Only the first item of an order is shown. A null or empty item list gives null here,
        // which leaves the product area blank and hides buy-again.
        final IntegralOrderProductBean product = order.getItemJson() == null || order.getItemJson().isEmpty()
                ? null : order.getItemJson().get(0);
        if (product != null) {
            ImageLoader.loadImage(product.getPicture(), holder.picture);
            holder.productName.setText(product.getProductName());
            holder.quantity.setText("x" + product.getQuantity());
            holder.normalPrice.setText(priceText(product.getIntegral(), product.getNormalPrice()));
        } else {
            // Recycled rows keep the old texts and image, so these must be cleared when there is
            // no product.
            holder.picture.setImageDrawable(null);
            holder.productName.setText("");
            holder.quantity.setText("");
            holder.normalPrice.setText("");
        }
        // For example, integral "100" with payable "0.00" shows "合计：100积分", and with payable
        // "12.5" it shows "合计：100积分+￥12.5".
        holder.total.setText("合计：" + priceText(order.getIntegral(), order.getPayableAmount()));

        // All four buttons are hidden first because a recycled row may still show the buttons of
        // an earlier order.
        holder.cancel.setVisibility(View.GONE);
        holder.pay.setVisibility(View.GONE);
        holder.getGood.setVisibility(View.GONE);
        holder.buyAgain.setVisibility(View.GONE);
        if ("1".equals(order.getStatus())) {//待付款
            holder.cancel.setVisibility(View.VISIBLE);
            holder.pay.setVisibility(View.VISIBLE);
        } else if ("3".equals(order.getStatus()) && "4".equals(order.getOperateStatus())) {//待收货
            holder.getGood.setVisibility(View.VISIBLE);
        } else if ("10".equals(order.getStatus()) && product != null) {//已完成
            holder.buyAgain.setVisibility(View.VISIBLE);
        }
        // pay is not checked because it is shown only together with cancel.
        holder.operate.setVisibility(holder.cancel.getVisibility() == View.VISIBLE
                || holder.getGood.getVisibility() == View.VISIBLE
                || holder.buyAgain.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind, so they capture this row's position and product
        // and not those of the row's earlier use.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets a position, so it must look the order up in the same list
                // this adapter draws from.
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
                presenter.openProductDetail(product.getProductNo());
            }
        });
        return convertView;
    }

    /**
     * Maps "1", "2", "3", "10" and "0" to their labels. Any other code, or null, gives an empty
     * string.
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

    /** 积分，金额不为0时加上“+￥金额” **/
    private static String priceText(String integral, String price) {
        // Only null and the literal strings "0", "0.0" and "0.00" count as no money. For example,
        // ("50", "0.0") gives "50积分" and ("50", "9.9") gives "50积分+￥9.9".
        if (price == null || "0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
            return integral + "积分";
        }
        return integral + "积分+￥" + price;
    }

    /**
     * Caches a row's view lookups in its tag so that rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView orderNo;
        TextView status;
        ImageView picture;
        TextView productName;
        TextView normalPrice;
        TextView quantity;
        TextView total;
        LinearLayout operate;
        Button cancel;
        Button pay;
        Button getGood;
        Button buyAgain;
    }
}
