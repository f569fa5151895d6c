/*
 * List adapter for NewMsgBean rows, and the one MsgPresenter attaches to the message list. Each
 * row shows an icon loaded with Glide, the title, and fixed arrow and divider images. Its setItems
 * and addItems behave like MsgAdapter's: replace or append, then notify, with a null list counting
 * as empty. Row views are reused through a holder kept in the view tag.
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
import cn.sellazo.mvp.main.msg.model.NewMsgBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class NewMsgAdapter extends BaseAdapter {
    private List<NewMsgBean> items;

    public List<NewMsgBean> getItems() {
        return items;
    }

    public void setItems(List<NewMsgBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * With no list yet, the given list itself becomes the backing list, so later appends change
     * the caller's list.
     */
    public void addItems(List<NewMsgBean> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    private Context context;

    public NewMsgAdapter(Context context) {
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
        // Position doubles as the id, so it is not stable across setItems or addItems.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewMsgViewHolder holder;
        // Child views are looked up once per inflated row and cached in the holder, so rebinding a
        // recycled row only resets content.
        if (convertView == null) {
            holder = new NewMsgViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_msg, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon_msg_item);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title_msg_item);
            holder.goView = (ImageView) convertView.findViewById(R.id.iv_go_msg_item);
            holder.lineView = (ImageView) convertView.findViewById(R.id.iv_line_msg_item);
            convertView.setTag(holder);
        } else {
            holder = (NewMsgViewHolder) convertView.getTag();
        }
        // Glide replaces any earlier load on the same reused ImageView, so a recycled row does not
        // end up with an older row's icon.
        Glide.with(context).load(items.get(position).getImgUrl()).into(holder.iconView);
        holder.titleView.setText(items.get(position).getTitle());
        // Arrow and divider are the same for every row, yet they are set on each bind along with
        // the item data.
        holder.goView.setImageResource(R.mipmap.img_right);
        holder.lineView.setImageResource(R.mipmap.img_line);
        return convertView;
    }

    class NewMsgViewHolder {
        ImageView iconView;
        TextView titleView;
        ImageView goView;
        ImageView lineView;

    }
}
