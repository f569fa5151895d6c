/*
 * Supplies ProductShopBean entries to a grid, one cell per product showing its default picture,
 * name and price. setProducts replaces the list and addProducts appends to it, and both call
 * notifyDataSetChanged so the grid redraws. getView inflates a cell only when none is recycled and
 * keeps its views in a ViewHolder stored as the view's tag.
 */
package cn.sellazo.mvp.main.shop.act.base.styleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.shop.model.ProductShopBean;

import java.util.List;

public class GridViewProductAdapter extends BaseAdapter {

	private List<ProductShopBean> products;
	private Context context;
	
	/**
	 * Holds only the holder from the latest getView call; each call reassigns it before use.
	 */
	private ViewHolder holder;
	
	public GridViewProductAdapter(Context context) {
		this.context=context;
	}
	
	public List<ProductShopBean> getProducts() {
		return products;
	}

	public void setProducts(List<ProductShopBean> products) {
		this.products = products;
		notifyDataSetChanged();
	}
	
	public void addProducts(List<ProductShopBean> list) {
		// With no list yet, the passed list itself becomes the backing list, so later addProducts
		// calls append into that caller's list object.
		if(products==null) {
			products=list;
		} else {
			products.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products==null?0:products.size();
	}

	@Override
	public Object getItem(int position) {
		return products==null?null:products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, or 0 when no list is set.
		return products==null?0:position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView= LayoutInflater.from(context).inflate(R.layout.item_act_gridview_product, null);
			holder=new ViewHolder();
			holder.buy=(TextView)convertView.findViewById(R.id.item_act_gridview_product_buy);
			holder.price=(TextView)convertView.findViewById(R.id.item_act_gridview_product_productPrice);
			holder.name=(TextView)convertView.findViewById(R.id.item_act_gridview_product_productName);
			holder.picture=(ImageView)convertView.findViewById(R.id.item_act_gridview_product_defPicture);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder)convertView.getTag();
		}
		ImageLoader.loadImage(products.get(position).getDefPicture(), holder.picture);
		holder.name.setText(products.get(position).getProductName());
		// The price text is the product price prefixed with ￥.
		holder.price.setText("￥"+products.get(position).getProductPrice());
		return convertView;
	}
	
	private class ViewHolder {
		private TextView buy;
		private TextView price;
		private TextView name;
		private ImageView picture;
	}
}
