/*
 * Backs the list of users who liked an article and builds one row per user with an avatar, a
 * nickname and a VIP badge. The presenter replaces the rows for page 1 through setItems, appends
 * later pages through addItems, and reads getItems to map a tapped row to its user. Rows are
 * recycled through a holder kept in each view's tag.
 */
package cn.sellazo.mvp.main.mine.community.comment.greatperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.community.comment.model.GreatPersonBean;

import java.util.ArrayList;
import java.util.List;

public class GreatPersonAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until set, and the presenter sets it back to null when page 1 fails, so getCount then
     * reports 0. Lists passed in are kept as is, not copied.
     */
    private List<GreatPersonBean> items;


    public List<GreatPersonBean> getItems() {
        return items;
    }

    public void setItems(List<GreatPersonBean> namelists) {
        this.items = namelists;
        notifyDataSetChanged();
    }

    /**
     * Adopts the given list itself when nothing is held, and otherwise appends to it, so 15 rows
     * plus a page of 15 gives 30.
     */
    public void addItems(List<GreatPersonBean> namelists) {
        if(this.items == null) {
            this.items = namelists;
        }else{
            this.items.addAll(namelists);
        }
        notifyDataSetChanged();
    }


    /**
     * Positions at or past the end are ignored and do not refresh the list.
     */
    public void removeItem(int position) {
        if(items != null && items.size() > position) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Always leaves a non-null, empty list: a filled list is emptied in place, and a null or
        // empty one is replaced.
        if(items != null && items.size() > 0) {
            items.clear();
        }else{
            items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public GreatPersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, and with no list every id is 0.
        return items == null ? 0 : i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Only a fresh row inflates the layout and looks up its three views; a recycled row reuses
        // the holder from its tag.
        if(view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_main_community_comment_greatperson_item, null);
            vh.headImage = (ImageView) view.findViewById(R.id.activity_main_mine2_friend_item_header);
            vh.nickName = (TextView) view.findViewById(R.id.activity_main_mine2_friend_item_nickName);
            vh.vipIcon = (ImageView) view.findViewById(R.id.vip_img);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        // 是否是vip
        if("1".equals(items.get(position).getIsVip())){
            // The badge shows only for "1". Both branches set the visibility, so a recycled row
            // drops the previous user's badge.
            vh.vipIcon.setVisibility(View.VISIBLE);
        }else{
            vh.vipIcon.setVisibility(View.GONE);
        }
        ImageLoader.displayImage(items.get(position).getHeadimgurl(), vh.headImage,R.mipmap.ic_default_header);
        vh.nickName.setText(items.get(position).getNickName());
        return view;
    }

    class ViewHolder {
        ImageView headImage;
        TextView nickName;
        ImageView vipIcon;
    }
}
