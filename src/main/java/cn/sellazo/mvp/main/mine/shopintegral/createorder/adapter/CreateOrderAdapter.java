/*
 * Shows products as list rows with a picture, name, quantity and a price line that combines points
 * with any cash. Rows are recycled through a ViewHolder stored as each row's tag. The product list
 * can be replaced, cleared or appended, and each change calls notifyDataSetChanged. The list
 * reference passed in is stored, not copied, so changes made here also change the caller's list.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralBean;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderAdapter extends BaseAdapter {
    private Context context;
    private List<ProductIntegralBean> products;

    /**
     * A single shared field, reassigned on every getView call, so it is only meaningful within one
     * call.
     */
    private ViewHolder holder;

    public List<ProductIntegralBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductIntegralBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Clears a non-empty list in place. An empty or null list is replaced by a new ArrayList, so a
     * later addProducts appends to that list rather than adopting the caller's.
     */
    public void clearProducts() {
        if (products != null && products.size() > 0) {
            products.clear();
        } else {
            products = new ArrayList<ProductIntegralBean>();
        }
        notifyDataSetChanged();
    }

    /**
     * With no list held, the passed list itself is adopted, and later appends then modify it.
     */
    public void addProducts(List<ProductIntegralBean> products) {
        if (this.products == null) {
            this.products = products;
        } else {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    public CreateOrderAdapter(Context context) {
        this.context = context;
    }

    public CreateOrderAdapter(Context context, List<ProductIntegralBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products == null ? null : products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return products == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its views are looked up once. A recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_product_horizontal_item, null);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_defPicture);
            holder.productName = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_productName);
            holder.productPrice = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_productPrice);
            holder.quantity = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_quantity);
            holder.promotion = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_promot);
            holder.color = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_productColor);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.displayImage(products.get(position).getPicture(), holder.picture);
        // The promotion label is hidden on every row, and the colour view is never filled.
        holder.promotion.setVisibility(View.GONE);
        holder.productName.setText(products.get(position).getProductName());
        holder.quantity.setText("x" + products.get(position).getQuantity());
        // Only the exact text "0" counts as free and shows points alone. Price "12.5" with 100
        // points shows "100积分 + ￥12.5", and "0.00" also takes this second form.
        if ("0".equals(products.get(position).getProductPrice())) {
            holder.productPrice.setText(products.get(position).getProductIntegral() + "积分");
        } else {
            holder.productPrice.setText(products.get(position).getProductIntegral() + "积分 + ￥" + products.get(position).getProductPrice());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView picture;
        TextView productName, productPrice, color, promotion, quantity;
    }

}
