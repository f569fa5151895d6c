/*
 * Adapts the cart's product list to ListView rows. The presenter replaces the list through
 * setProducts and reads and changes the same list through getProducts. Each row shows a checkbox,
 * image, name, price and quantity, and passes its taps back to the presenter with the row
 * position. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package cn.sellazo.mvp.main.shop.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.shop.car.CarPresenter;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表：勾选框、商品图、名称、价格、数量加减，操作交给CarPresenter
 */
public class CarAdapter extends BaseAdapter {
    private Context context;
    private CarPresenter presenter;
    /**
     * Starts empty rather than null, so getCount works before the first load.
     */
    private List<ProductShopBean> products = new ArrayList<ProductShopBean>();

    public CarAdapter(Context context, CarPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public List<ProductShopBean> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list itself, so flag changes made through getProducts show on the next
     * notify.
     */
    public void setProducts(List<ProductShopBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up the views only for a new row; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_car_item, parent, false);
            holder = new ViewHolder();
            holder.select = (CheckBox) convertView.findViewById(R.id.activity_shop_car_item_cb);
            holder.picture = (ImageView) convertView.findViewById(R.id.activity_shop_car_item_defPicture);
            holder.name = (TextView) convertView.findViewById(R.id.activity_shop_car_item_productName);
            holder.price = (TextView) convertView.findViewById(R.id.activity_shop_car_item_productPrice);
            holder.minus = (TextView) convertView.findViewById(R.id.activity_shop_car_item_minus);
            holder.quantity = (TextView) convertView.findViewById(R.id.activity_shop_car_item_quantity);
            holder.plus = (TextView) convertView.findViewById(R.id.activity_shop_car_item_plus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductShopBean p = products.get(position);
        // Set from the bean on every bind so that a recycled row never shows another product's
        // check.
        holder.select.setChecked(p.isSelect());
        // Uses image when it is non-empty and falls back to defPicture otherwise.
        ImageLoader.display(StringUtils.isEmpty(p.getImage()) ? p.getDefPicture() : p.getImage(), holder.picture);
        holder.name.setText(p.getProductName());
        holder.price.setText("￥" + p.getProductPrice());
        holder.quantity.setText(p.getQuantity());
        // Listeners are replaced on every bind so they capture this row's position and bean.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectProduct(position);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for one less than the shown quantity. For example, "3" requests 2, while
                // "1" requests 0, which the presenter ignores.
                presenter.changeQuantity(position, Integer.parseInt(p.getQuantity()) - 1);
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for one more, which the presenter checks against stock and limit. The shown
                // number changes only after the reply reloads the list.
                presenter.changeQuantity(position, Integer.parseInt(p.getQuantity()) + 1);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        CheckBox select;
        ImageView picture;
        TextView name;
        TextView price;
        TextView minus;
        TextView quantity;
        TextView plus;
    }
}
