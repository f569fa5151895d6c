/*
 * Feeds a list widget with ProductShopBean rows, each inflated from a horizontal item layout and
 * cached in a ViewHolder tag. setProducts replaces the list, addProducts appends to it and clear
 * empties it, and each one calls notifyDataSetChanged so the widget re-reads getCount and getView.
 * A row shows the picture, name, price, quantity and at most one gift line taken from the
 * product's promotions.
 */
package cn.sellazo.mvp.main.shop.createorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
	private List<ProductShopBean> products;

	public List<ProductShopBean> getProducts() {
		return products;
	}

	public void setProducts(List<ProductShopBean> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	/**
	 * A non-empty list is cleared in place, which also empties any caller list that addProducts
	 * adopted. A null or empty list is replaced by a new ArrayList.
	 */
	public void clear() {
		if (products != null && products.size() > 0) {
			products.clear();
		} else {
			products = new ArrayList<>();
		}
		notifyDataSetChanged();
	}

	/**
	 * With no list yet, the argument itself becomes the backing list rather than a copy; otherwise
	 * its items are appended.
	 */
	public void addProducts(List<ProductShopBean> products) {
		if (this.products == null) {
			this.products = products;
		} else {
			this.products.addAll(products);
		}
		notifyDataSetChanged();
	}

	private Context context;

	public ProductListAdapter(Context context) {
		this.context = context;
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

	/**
	 * This shared field is reassigned on every getView call, so it only holds the current row's
	 * views.
	 */
	private ProductListAdapter.ViewHolder holder;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_product_horizontal_item, null);
			holder = new ProductListAdapter.ViewHolder();
			holder.defPicture = (ImageView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_defPicture);
			holder.productName = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_productName);
			holder.productPrice = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_productPrice);
			holder.quantity = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_quantity);
			holder.promot = (TextView) convertView.findViewById(R.id.activity_shop_product_horizontal_item_promot);
			convertView.setTag(holder);
		} else {
			holder = (ProductListAdapter.ViewHolder) convertView.getTag();
		}

		// The gift line is hidden first because recycled rows keep the previous product's state. A
		// promotion matches when its type is "2" and the quantity lies in [min, max): quantity 3
		// with min 2 and max 5 matches, but quantity 5 does not. Each later match overwrites the
		// text, so the last one wins, and all three numbers must parse as integers.
		holder.promot.setVisibility(View.GONE);
		if (products.get(position).getPromotList() != null && products.get(position).getPromotList().size() > 0) {
			for (int i = 0; i < products.get(position).getPromotList().size(); i++) {
				if (Integer.parseInt(products.get(position).getQuantity()) >= Integer.parseInt(products.get(position).getPromotList().get(i).getMinQuantity())
					&& Integer.parseInt(products.get(position).getQuantity()) < Integer.parseInt(products.get(position).getPromotList().get(i).getMaxQuantity())
					&& "2".equals(products.get(position).getPromotList().get(i).getPromotionType())) {
					holder.promot.setVisibility(View.VISIBLE);
					holder.promot.setText("[赠送]" + products.get(position).getPromotList().get(i).getGiveProductName());
				}
			}
		}
		// image is shown first; defPicture is used only when StringUtils.isEmpty reports image as
		// empty.
		if (StringUtils.isEmpty(products.get(position).getImage())) {
			ImageLoader.display(products.get(position).getDefPicture(), holder.defPicture);
		} else {
			ImageLoader.display(products.get(position).getImage(), holder.defPicture);
		}
		holder.productName.setText(products.get(position).getProductName());
		holder.productPrice.setText("￥" + products.get(position).getProductPrice());
		holder.quantity.setText("x" + products.get(position).getQuantity());
		return convertView;
	}

	class ViewHolder {
		ImageView defPicture;
		TextView productName;
		TextView productPrice;
		TextView quantity;
		TextView promot;
	}
}
