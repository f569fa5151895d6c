/*
 * List adapter for MsgBean rows. Each row shows the release time as "yyyy年MM月dd日 HH:mm", the title
 * and content, and an image loaded through ImageLoader. setItems replaces the backing list and
 * addItems appends to it; both notify the list. A null list counts as empty. Row views are reused
 * with their child views cached in a holder stored as the view tag.
 */
package cn.sellazo.mvp.main.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.msg.model.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseAdapter {
    private List<MsgBean> items;

    public List<MsgBean> getItems() {
        return items;
    }

    /**
     * Keeps the given list by reference, and null is accepted and shows zero rows.
     */
    public void setItems(List<MsgBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * With no list yet, the caller's list is adopted as-is, so a later addItems appends into that
     * same caller-owned list.
     */
    public void addItems(List<MsgBean> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    private Context context;

    public MsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the list size throws from List.get instead of returning null.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are added or replaced.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolder holder;
        // Inflates and looks up the child views only for a new row. Recycled rows get their holder
        // back from the tag and skip findViewById.
        if (convertView == null) {
            holder = new MsgViewHolder();
            // Inflating with a null parent means the row root's layout_ attributes from XML are
            // not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_msg_item, null);
            holder.releaseTimeView = (TextView) convertView.findViewById(R.id.activity_main_msg_item_releaseTime);
            holder.titleView = (TextView) convertView.findViewById(R.id.activity_main_msg_item_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.activity_main_msg_item_content);
            holder.imageView = (ImageView) convertView.findViewById(R.id.activity_main_msg_item_image);
            convertView.setTag(holder);
        } else {
            holder = (MsgViewHolder) convertView.getTag();
        }
        // releaseTime goes through DateUtil.parseDate and then DateUtil.formatDateWith, so the
        // text shown depends on what parseDate accepts.
        holder.releaseTimeView.setText(DateUtil.formatDateWith(DateUtil.parseDate(items.get(position).getReleaseTime()), "yyyy年MM月dd日 HH:mm"));
        holder.titleView.setText(items.get(position).getTitle());
        holder.contentView.setText(items.get(position).getContent());
        ImageLoader.loadImage(items.get(position).getImgUrl(),holder.imageView);
        return convertView;
    }

    class MsgViewHolder {
        TextView releaseTimeView;
        TextView titleView;

        TextView contentView;

        ImageView imageView;

    }
}
