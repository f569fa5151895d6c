/*
 * List adapter for the user entries: it holds a list of StarBean that setList replaces and
 * appendList extends, notifying the list view after each change, and getView binds one entry per
 * row through a ViewHolder cached in the row's tag. Both images load through ImageLoader with a
 * default drawable each, and a row bound at a higher position than the one before it plays an
 * entry animation.
 */
package cn.sellazo.mvp.main.mine.community.star.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.mine.community.star.model.StarBean;

import java.util.ArrayList;
import java.util.List;

public class StarAdapter extends BaseAdapter {

    /**
     * May be null; getCount, getItem and getItemId all treat null as an empty list.
     */
    private List<StarBean> list;
    private Context context;
    /**
     * Position bound most recently; starting at -1 makes the first row animate.
     */
    private int lastPosition = -1;

    public StarAdapter(Context context){
        this.context = context;
    }
    public List<StarBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so a later appendList adds into that same object.
     */
    public void setList(List<StarBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void appendList(List<StarBean> list){
        // With no list yet the new page becomes the list; otherwise its entries are added to the
        // end.
        if(this.list == null){
            this.list = list;
        }else{
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties a non-empty list in place, and otherwise installs a new empty ArrayList, so getList
     * is never null afterwards.
     */
    public void clear(){
        if(list!=null&&list.size()>0){
            list.clear();
        }else{
            list = new ArrayList<StarBean>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the positions.
        return list == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the item layout and caches its eight child views in a ViewHolder on
        // the tag; a recycled row reuses that holder and skips findViewById.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_community_circle_fatstar_item, null);
            holder.headImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_headimgurl);
            holder.backgroundImage = (ImageView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_backGround);
            holder.nickName = (TextView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_nickName);
            holder.grade = (TextView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_grade);
            holder.age = (TextView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_age);
            holder.height = (TextView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_height);
            holder.location = (TextView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_location);
            holder.subtractWeight = (TextView) convertView.findViewById(R.id.activity_community_circle_fatstar_item_subtractWeight);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.grade.setText(list.get(position).getGradeName());
        // Age and height are shown as the raw values with a unit suffix appended.
        holder.age.setText(list.get(position).getAge()+"岁");
        holder.nickName.setText(list.get(position).getNickName());
        holder.height.setText(list.get(position).getHeigth()+"cm");
        // When StringUtils.isEmpty reports the location empty, an empty string is shown in its
        // place.
        holder.location.setText(StringUtils.isEmpty(list.get(position).getLocation())?"":list.get(position).getLocation());
        // Html.fromHtml renders the labels before and after the number in small text, leaving the
        // number at normal size.
        holder.subtractWeight.setText(Html.fromHtml("<small>已减脂</small>"+list.get(position).getSubtractWeight()+"<small>斤</small>"));

        ImageLoader.loadImage(list.get(position).getHeadimgurl(), holder.headImage, R.mipmap.ic_default_header);
        ImageLoader.loadImage(list.get(position).getBackGround(), holder.backgroundImage,R.mipmap.icon_star_default_bg);
        // Only forward binding animates: after row 5, row 6 animates and row 4 does not, but
        // lastPosition becomes 4 in that case, so binding row 5 again animates once more.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.list_enter);
            convertView.setAnimation(animation);
            lastPosition = position;
        } else {
            lastPosition = position;
        }
        return convertView;
    }

    /**
     * Per-row cache of the child views, stored as the row view's tag.
     */
    class ViewHolder{
        ImageView headImage,backgroundImage;
        TextView nickName,grade,age,height,location,subtractWeight;


    }
}
