/*
 * Backs a ListView with system message beans, drawing each row from
 * item_activity_system_msg_detils and loading its icon with Glide. Callers replace the list with
 * setItems or extend it with appendItems, and both trigger a redraw.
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
import cn.sellazo.mvp.main.msg.msgdetils.model.SystemMsgDetilsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class SystemMsgDetilsAdapter extends BaseAdapter {

	private List<SystemMsgDetilsBean> items;
	private Context context;

	public List<SystemMsgDetilsBean> getItems() {
		return items;
	}

	public void setItems(List<SystemMsgDetilsBean> items) {
		// Keeps the caller's list itself, not a copy. Null empties the view, since getCount then
		// returns 0.
		this.items = items;
		notifyDataSetChanged();
	}

	public void appendItems(List<SystemMsgDetilsBean> appendItems) {
		// With no list held, it adopts the appended list itself. Otherwise the new items are added
		// into the current list, which is the one last passed in.
		if (items == null) this.items = appendItems;
		else this.items.addAll(appendItems);
		notifyDataSetChanged();
	}

	public SystemMsgDetilsAdapter(Context context) {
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
		SystemMsgDetilsHolder holder;
		if (view == null) {
			holder = new SystemMsgDetilsHolder();
			// Inflated with a null parent. The holder is stored in the tag so recycled rows skip
			// the lookups below.
			view = LayoutInflater.from(context).inflate(R.layout.item_activity_system_msg_detils, null);
			holder.icon = (ImageView) view.findViewById(R.id.iv_icon_msg_item);
			holder.line = (ImageView) view.findViewById(R.id.iv_line_sys_msg_item);
			holder.title = (TextView) view.findViewById(R.id.tv_title_msg_item);
			holder.detils = (TextView) view.findViewById(R.id.tv_detils_msg_item);
			holder.time = (TextView) view.findViewById(R.id.tv_time_msg_item);
			view.setTag(holder);
		} else {
			holder = (SystemMsgDetilsHolder) view.getTag();
		}

		// Every field is set on each call, because a recycled row still shows the previous item's
		// values.
		holder.line.setImageResource(R.mipmap.img_line);
		Glide.with(context).load(items.get(position).getImgUrl()).into(holder.icon);
		holder.title.setText(items.get(position).getTitle());
		//设置时间数据
		holder.time.setText(items.get(position).getSendTime());
		holder.detils.setText(items.get(position).getSendcontent());

		return view;
	}

	class SystemMsgDetilsHolder{
		ImageView icon,line;
		TextView title,time,detils;
	}
}
