/*
 * Backs a ListView with logistics message beans, drawing each row from item_trans_list and loading
 * its picture with Glide. The list is kept by reference: setItems replaces it, and appendItems
 * adds to it or adopts the given list when none is held. Each change is followed by a redraw.
 */
package cn.sellazo.mvp.main.msg.msgdetils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.msg.msgdetils.model.TransMsgDetilsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class TransMsgDetilsAdapter extends BaseAdapter {
	private List<TransMsgDetilsBean> items;
	private Context context;

	public List<TransMsgDetilsBean> getItems() {
		return items;
	}

	public void setItems(List<TransMsgDetilsBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void appendItems(List<TransMsgDetilsBean> appendItems) {
		// For example, after setItems(a) with 15 entries, appendItems(b) with 15 more leaves list
		// a itself holding 30, and getCount returns 30.
		if (items == null) this.items = appendItems;
		else this.items.addAll(appendItems);
		notifyDataSetChanged();
	}

	public TransMsgDetilsAdapter(Context context) {
		this.context = context;
	}


	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items == null ? 0 : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		TransMsgDetilsHolder holder;
		// Lookups happen only when a new row is inflated; recycled rows reuse the holder kept in
		// the tag.
		if (view == null) {
			holder = new TransMsgDetilsHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_trans_list, null);
			holder.picture = (ImageView) view.findViewById(R.id.activity_integral_shop_order_fragment_item_center_picture);
			holder.productName = (TextView) view.findViewById(R.id.activity_integral_shop_order_fragment_item_center_productName);
			holder.normalPrice = (TextView) view.findViewById(R.id.activity_integral_shop_order_fragment_item_center_normalPrice);
			holder.orderNo = (TextView) view.findViewById(R.id.activity_integral_shop_order_fragment_item_top_orderNo);
			holder.status = (TextView) view.findViewById(R.id.activity_integral_shop_order_fragment_item_top_status);

			view.setTag(holder);
		} else {
			holder = (TransMsgDetilsHolder) view.getTag();
		}

		// The layout's view ids name order fields, but here they show the send content, logistics
		// number, send time and status. Each is set on every call so recycled rows don't keep old
		// text.
		holder.productName.setText(items.get(position).getSendcontent());
		holder.normalPrice.setText(items.get(position).getLogisticsNo());
		Glide.with(context).load(items.get(position).getImgUrl()).into(holder.picture);
		holder.status.setText(items.get(position).getSendTime());
		holder.orderNo.setText(items.get(position).getStatus());

		return view;
	}

	class TransMsgDetilsHolder{
		ImageView picture;
		TextView productName,normalPrice,orderNo,status;
	}
}
