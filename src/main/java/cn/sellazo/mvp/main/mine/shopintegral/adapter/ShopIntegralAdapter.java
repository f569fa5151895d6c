/*
 * Feeds the points-product grid from a list of product beans and treats a null list as empty.
 * setProducts swaps the list and addProducts appends to it, and each then notifies the grid.
 * getView inflates a cell or reuses one through a tagged holder. It fills the cell's image and
 * texts from the bean at that position and turns the limit, price and grade strings into display
 * text.
 */
package cn.sellazo.mvp.main.mine.shopintegral.adapter;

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
import cn.sellazo.mvp.main.mine.shopintegral.model.ProductIntegralBean;

import java.util.List;

public class ShopIntegralAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds only the holder of the cell bound last; getView assigns it on each call before using
	 * it.
	 */
	private ViewHolder holder;
	/**
	 * May be null, in which case getCount reports 0 and the grid shows no rows.
	 */
	private List<ProductIntegralBean> products;
	public List<ProductIntegralBean> getProducts() {
		return products;
	}

	public void setProducts(List<ProductIntegralBean> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	public void addProducts(List<ProductIntegralBean> products) {
		if (this.products == null){
			// With no list yet, the given list object is adopted as is, and later appends add to
			// that same object.
			this.products = products;
		}else
		this.products.addAll(products);
		notifyDataSetChanged();
	}

	public ShopIntegralAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return products == null ? 0 :products.size();
	}

	@Override
	public Object getItem(int position) {
		return products == null ? null : (ProductIntegralBean)products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the item id.
		return products == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null){
			// Inflated with no parent, so layout params on the item's root in the XML are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_integral_item,null);
			holder = new ViewHolder();
			holder.picture = (ImageView)convertView.findViewById(R.id.activity_shop_integral_item_picture);
			holder.viceTitle = (TextView)convertView.findViewById(R.id.activity_shop_integral_item_viceTitle);
			holder.productIntegral = (TextView)convertView.findViewById(R.id.activity_shop_integral_item_productIntegral);
			holder.productPrice = (TextView)convertView.findViewById(R.id.activity_shop_integral_item_productPrice);
			holder.restrictionTimes = (TextView)convertView.findViewById(R.id.activity_shop_integral_item_restrictionTimes);
			holder.grade = (TextView)convertView.findViewById(R.id.activity_shop_integral_item_grade);
			// The holder is stored on the cell, so a recycled convertView skips the findViewById
			// lookups.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.displayImage(products.get(position).getPicture(),holder.picture);
		holder.viceTitle.setText(products.get(position).getViceTitle())	;
		holder.productIntegral.setText(products.get(position).getProductIntegral());

		// An empty or "0" limit hides the label; a limit of "3" shows 限购3次.
		if (StringUtils.isEmpty(products.get(position).getRestrictionTimes()) || "0".equals(products.get(position).getRestrictionTimes())){
			holder.restrictionTimes.setVisibility(View.GONE);
		}else{
			holder.restrictionTimes.setVisibility(View.VISIBLE);
			holder.restrictionTimes.setText("限购"+products.get(position).getRestrictionTimes()+"次");
		}

		// A price of "0" shows points only; a price of "12" shows 积分+12元.
		if ("0".equals(products.get(position).getProductPrice())){
			holder.productPrice.setText("积分");
		}else{
			holder.productPrice.setText("积分+"+products.get(position).getProductPrice()+"元");
		}
		// Grade "0" shows 无限制; grade "3" shows 3级以上.
		if ("0".equals(products.get(position).getGrade())){
			holder.grade.setText("无限制");
		}else{
			holder.grade.setText(products.get(position).getGrade()+"级以上");
		}
		return convertView;
	}

	private class ViewHolder{
		ImageView picture;//商品图片
		TextView viceTitle;//副标题
		TextView productIntegral;//商品积分
		TextView productPrice;//商品价格
		TextView restrictionTimes;//限购次数
		TextView grade;//购买等级
	}
}
