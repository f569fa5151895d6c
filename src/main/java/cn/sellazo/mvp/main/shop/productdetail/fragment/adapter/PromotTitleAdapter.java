/*
 * Binds promotion title beans to rows using the same row layout and ids as the plain promotion
 * adapter, with no bottom view, so each row shows a type label and detail text. setPromots
 * replaces the held list and addPromots appends to it, and both call notifyDataSetChanged; a null
 * list counts as zero rows. getView inflates a row only when no recycled view is given, and it
 * reuses child views through a tagged holder.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.model.PromotTitleBean;

import java.util.List;

public class PromotTitleAdapter extends BaseAdapter {

	private Context context;

	private List<PromotTitleBean> promots;

	public List<PromotTitleBean> getPromots() {
		return promots;
	}

	public void setPromots(List<PromotTitleBean> promots) {
		this.promots = promots;
		notifyDataSetChanged();
	}

	/**
	 * When no list is held yet, the given list object itself becomes the backing list; otherwise
	 * its items are appended to the current one.
	 */
	public void addPromots(List<PromotTitleBean> promots) {
		if (this.promots == null) {
			this.promots = promots;
		} else {
			this.promots.addAll(promots);
		}
		notifyDataSetChanged();
	}

	public PromotTitleAdapter(Context context) {
		this.context = context;
	}

	public PromotTitleAdapter(Context context, List<PromotTitleBean> list) {
		this.context = context;
		setPromots(list);
	}

	@Override
	public int getCount() {
		return promots == null ? 0 : promots.size();
	}

	@Override
	public Object getItem(int position) {
		return promots == null ? null : promots.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return promots == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PromotTitleViewHolder holder;
		if (convertView == null) {
			holder = new PromotTitleViewHolder();
			// The shared promotion row layout is used, so the child ids below come from that
			// layout.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_product_detail_product_promot_item, null);

			holder.typeView = (TextView) convertView.findViewById(R.id.activity_product_detail_product_promot_item_Promottype);
			holder.detailView = (TextView) convertView.findViewById(R.id.activity_product_detail_product_promot_item_PromotionDetail);

			// The holder is stored as the tag so later calls with this convertView skip
			// findViewById.
			convertView.setTag(holder);
		} else {
			holder = (PromotTitleViewHolder) convertView.getTag();
		}

		// Types "1" and "2" set their label; any other type clears it.
		if (promots.get(position).getPromotionType().equals("1")) {
			holder.typeView.setText("满减");
		} else if (promots.get(position).getPromotionType().equals("2")) {
			holder.typeView.setText("满赠");
		} else {
			holder.typeView.setText("");
		}
		// The detail text is set on every call, replacing whatever a recycled row showed.
		holder.detailView.setText(promots.get(position).getPromotionDetail());

		return convertView;
	}

	/**
	 * Caches the type and detail text views of one inflated row.
	 */
	class PromotTitleViewHolder {
		private TextView typeView;
		private TextView detailView;
	}

}
