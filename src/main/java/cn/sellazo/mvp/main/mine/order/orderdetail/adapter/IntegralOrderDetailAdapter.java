/*
 * Backs a list view of points-shop orders. Its three list mutators each replace, append to or
 * clear the backing list, then call notifyDataSetChanged so the list view asks again for getCount
 * and getView. getView inflates one row layout per new row and caches the row's child views in a
 * ViewHolder stored as the row tag. It then hands binding to bindItem and bindStatus, which read
 * the order at the given position and only the first entry of its item list.
 */
package cn.sellazo.mvp.main.mine.order.orderdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.order.fragment.model.IntegralOrderBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderDetailAdapter extends BaseAdapter implements BaseView {

    /**
     * Backing list, null until one of the mutators runs; getCount, getItem and getItemId treat
     * null as an empty list.
     */
    private List<IntegralOrderBean> orders;
    private Context context;

    /**
     * Keeps a reference to the caller's list, not a copy, so changes the caller makes to it later
     * show up at the next refresh.
     */
    public void setOrders(List<IntegralOrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the given list itself becomes the backing list; after that, pages
     * are appended with addAll, so the held list must accept additions.
     */
    public void addOrders(List<IntegralOrderBean> orders) {
        if (this.orders == null) {
            this.orders = orders;
        } else {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves a non-null empty list in every case: a held list with entries is cleared in place,
     * while a null or already empty one is replaced by a new ArrayList, so a following addOrders
     * appends instead of adopting its argument.
     */
    public void clearOrders() {
        if (orders != null && orders.size() > 0) {
            orders.clear();
        } else {
            orders = new ArrayList<IntegralOrderBean>();
        }
        notifyDataSetChanged();
    }

    public IntegralOrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return orders == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_integral_order_detail_item, null);
            holder.orderNoView = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_top_orderNo);
            holder.statusView = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_top_status);
            holder.pictureView = (ImageView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_picture);
            holder.productNameView = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_productName);
            holder.productColorView = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_producColor);
            holder.normalPriceView = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_normalPrice);
            holder.quantityView = (TextView) convertView.findViewById(R.id.activity_integral_shop_order_fragment_item_center_quantity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    /**
     * Expects the order at position to have at least one entry in getItemJson; only that first
     * entry supplies picture, name, quantity and price.
     */
    private void bindItem(ViewHolder holder, int position) {
        bindStatus(holder, position);

        holder.orderNoView.setText(orders.get(position).getOrderNo());
        ImageLoader.loadImage(orders.get(position).getItemJson().get(0).getPicture(), holder.pictureView);
        holder.productNameView.setText(orders.get(position).getItemJson().get(0).getProductName());
        holder.quantityView.setText("x" + orders.get(position).getItemJson().get(0).getQuantity());

        // A normal price of exactly "0" shows only the points, otherwise points plus cash, e.g.
        // integral 100 and normal price "5" give "100积分+￥5".
        if ("0".equals(orders.get(position).getItemJson().get(0).getNormalPrice())) {
            holder.normalPriceView.setText(orders.get(position).getItemJson().get(0).getIntegral() + "积分");
        } else {
            holder.normalPriceView.setText(orders.get(position).getItemJson().get(0).getIntegral() + "积分" + "+" + "￥" + orders.get(position).getItemJson().get(0).getNormalPrice());
        }
    }

    /**
     * Maps the five status codes 1, 2, 3, 10 and 0 to fixed labels; any other code does not set
     * the status text.
     */
    private void bindStatus(ViewHolder holder, int position) {
        if (orders.get(position).getStatus().equals("1")) {
            holder.statusView.setText("待付款");
        } else if (orders.get(position).getStatus().equals("2")) {
            holder.statusView.setText("付款确认中");
        } else if (orders.get(position).getStatus().equals("3")) {
            holder.statusView.setText("待收货");
        } else if (orders.get(position).getStatus().equals("10")) {
            holder.statusView.setText("已完成");
        } else if (orders.get(position).getStatus().equals("0")) {
            holder.statusView.setText("已取消");
        }
    }

    /**
     * Child views of one row, looked up once per inflated row and reused each time the row is
     * recycled.
     */
    class ViewHolder {
        TextView orderNoView;
        TextView statusView;
        ImageView pictureView;
        TextView productNameView;
        TextView productColorView;
        TextView normalPriceView;
        TextView quantityView;
    }
}
