/*
 * Backs the address ListView with a list of AddressShopBean and forwards row actions to
 * AddressPresenter. Rows reuse inflated views through a ViewHolder stored as the view's tag. Each
 * row shows the receiver, a formatted phone, the joined address and a default marker. Its default,
 * edit and delete controls call setDefaultAddress, startAddAddress with flag 6 and confirmDelete
 * with the row's position. A null item list counts as empty in getCount, getItem and getItemId.
 */
package cn.sellazo.mvp.main.mine.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.mvp.main.mine.address.AddressPresenter;
import cn.sellazo.mvp.main.mine.address.model.AddressShopBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

	/**
	 * Shared by all getView calls; it only holds the holder of the row currently being bound.
	 */
	private ViewHolder holder;
	private Context context;
	private AddressPresenter presenter;
	private List<AddressShopBean> items;

	public List<AddressShopBean> getItems() {
		return items;
	}

	/**
	 * Replaces the list reference itself, null included, and redraws; the presenter passes null to
	 * empty the list.
	 */
	public void setItems(List<AddressShopBean> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * A non-empty list is cleared in place, and a null or empty one is replaced by a new
	 * ArrayList, so items is never null afterwards.
	 */
	public void clearItems() {
		if (items != null && items.size() > 0) {
			items.clear();
		} else {
			items = new ArrayList<AddressShopBean>();
		}
		notifyDataSetChanged();
	}

	/**
	 * With no list yet, the given list is adopted as it is; otherwise its elements are appended to
	 * the current one.
	 */
	public void addItems(List<AddressShopBean> items) {
		if (this.items == null) {
			this.items = items;
		} else {
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	public AddressAdapter(Context context, AddressPresenter presenter) {
		this.context = context;
		this.presenter = presenter;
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
		// The id is the position itself, or 0 when there are no items.
		return items == null ? 0 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
		// run only when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_shop_address_item, null);
			holder = new ViewHolder();
			holder.addressText = (TextView) convertView
					.findViewById(R.id.activity_shop_address_item_addr);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.activity_shop_address_item_phone);
			holder.receiverText = (TextView) convertView
					.findViewById(R.id.activity_shop_address_item_receiver);

			holder.defaultText = (TextView) convertView
					.findViewById(R.id.activity_shop_address_item_isDefault_text);
			holder.defaultImage = (ImageView) convertView
					.findViewById(R.id.activity_shop_address_item_isDefault);

			holder.updateText = (TextView) convertView
					.findViewById(R.id.activity_shop_address_item_update);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.activity_shop_address_item_delete);

			holder.defaultLayout = (LinearLayout) convertView
					.findViewById(R.id.activity_shop_address_item_isDefault_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.receiverText.setText(items.get(position).getReceiver());
		holder.phoneText.setText(StringUtils.formatPhone(items.get(position)
				.getPhone()));
		// The address parts are joined with no separator, so province "A", city "B", county "C"
		// and street "D" show as "ABCD".
		holder.addressText.setText(items.get(position).getProvince()
				+ items.get(position).getCity()
				+ items.get(position).getCounty()
				+ items.get(position).getAddr());

		// An isDefault value of "1" marks the default address; any other value shows the prompt to
		// set it as default.
		if (items.get(position).getIsDefault().equals("1")) {
			holder.defaultImage.setImageResource(R.mipmap.carselect1);
			holder.defaultText.setText("默认地址");
		} else {
			holder.defaultImage.setImageResource(R.mipmap.carselect0);
			holder.defaultText.setText("设为默认");
		}

		// Listeners are set again on every bind because a recycled row still holds the old ones,
		// which captured the previous position.
		holder.defaultLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the row that is already default sends nothing; only a non-default row
				// starts a request.
				if (!items.get(position).getIsDefault().equals("1")) {
					presenter.setDefaultAddress(position);
				}
			}
		});
		holder.updateText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.startAddAddress(6, position);
			}
		});
		holder.deleteText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.confirmDelete(position);
			}
		});
		return convertView;
	}

	/**
	 * Caches a row's child views so a recycled row can skip the lookups.
	 */
	class ViewHolder {
		private TextView addressText;
		private TextView receiverText;
		private TextView phoneText;
		private TextView defaultText;
		private ImageView defaultImage;
		private TextView updateText;
		private TextView deleteText;
		private LinearLayout defaultLayout;
	}

}
