/*
 * Feeds a list widget with one row per promotion, and each row shows a type label and the
 * promotion's detail text. setPromots replaces the held list and addPromots extends it, and both
 * call notifyDataSetChanged so the list redraws. getCount, getItem and getItemId treat a null list
 * as empty, so no rows are requested until data arrives. getView reuses recycled rows through a
 * tagged view holder, so child lookups happen only when a row is first inflated.
 */
package cn.sellazo.mvp.main.shop.productdetail.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.model.PromotBean;

import java.util.List;

public class PromotAdapter extends BaseAdapter {

	private Context context;

	private List<PromotBean> promots;

	public List<PromotBean> getPromots() {
		return promots;
	}

	public void setPromots(List<PromotBean> promots) {
		this.promots = promots;
		notifyDataSetChanged();
	}

	/**
	 * When no list is held yet, the given list object itself becomes the backing list; otherwise
	 * its items are appended to the current one.
	 */
	public void addPromots(List<PromotBean> promots) {
		if (this.promots == null) {
			this.promots = promots;
		} else {
			this.promots.addAll(promots);
		}
		notifyDataSetChanged();
	}

	public PromotAdapter(Context context) {
		this.context = context;
	}

	public PromotAdapter(Context context, List<PromotBean> list) {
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
		// The id is only the row position, so it is not tied to a particular promotion.
		return promots == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PromotViewHolder holder;
		if (convertView == null) {
			holder = new PromotViewHolder();
			// The row is inflated with no parent, and its child views are looked up once here.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_product_detail_product_promot_item, null);

			holder.typeView = (TextView) convertView.findViewById(R.id.activity_product_detail_product_promot_item_Promottype);
			holder.detailView = (TextView) convertView.findViewById(R.id.activity_product_detail_product_promot_item_PromotionDetail);

			// The holder is stored as the tag so a recycled convertView can hand back its child
			// views without another lookup.
			convertView.setTag(holder);
		} else {
			holder = (PromotViewHolder) convertView.getTag();
		}

		// Only types "1" and "2" set a label; any other type clears it.
		if (promots.get(position).getPromotionType().equals("1")) {
			holder.typeView.setText("满减");
		} else if (promots.get(position).getPromotionType().equals("2")) {
			holder.typeView.setText("满赠");
		} else {
			holder.typeView.setText("");
		}
		// The detail text is set on every call, which overwrites whatever a recycled row showed
		// before.
		holder.detailView.setText(promots.get(position).getPromotionDetail());

		return convertView;
	}

	/**
	 * Caches the two child text views of one inflated row.
	 */
	class PromotViewHolder {
		private TextView typeView;
		private TextView detailView;
	}

}
