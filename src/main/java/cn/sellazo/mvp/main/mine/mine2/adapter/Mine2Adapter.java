/*
 * Backs a ListView of Mine2Bean rows. setItems and appendItems store the list and call
 * notifyDataSetChanged, getCount and getItem read it, and getView fills each row's icon, title,
 * optional weight label and count badge. A null list reads as zero rows.
 */
package cn.sellazo.mvp.main.mine.mine2.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.mvp.main.mine.mine2.model.Mine2Bean;

import java.util.List;

public class Mine2Adapter extends BaseAdapter {

    private Context context;

    private List<Mine2Bean> items;
    /**
     * Holds the row bound most recently in getView. It is reassigned on every call, so it means
     * something only inside that call.
     */
    private ViewHolder holder;


    public Mine2Adapter(Context context) {
        this.context = context;
    }

    public List<Mine2Bean> getItems() {
        return items;
    }

    public void setItems(List<Mine2Bean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, the given list itself is kept. Otherwise its items are added to the
     * current list, so the held list must support addAll.
     */
    public void appendItems(List<Mine2Bean> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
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
        // The id is just the position, so it does not stay with an item when the data changes.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is passed in. The holder caches its four
        // child views in the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_mine2_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.ivTips);
            holder.title = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.dynamic = (TextView) convertView.findViewById(R.id.tvDynamic);
            holder.weight = (TextView) convertView.findViewById(R.id.tvWeight);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The weight label shows only on the first row, and only when its title is 目标体重 and its
        // weight is non-empty. The weight string is parsed as a double, doubled and rounded, so
        // "60.3" becomes 121 followed by a small 斤.
        if (position == 0&&"目标体重".equals(items.get(position).getTitle())&&!StringUtils.isEmpty(items.get(position).getWeight())){
            holder.weight.setVisibility(View.VISIBLE);
            holder.weight.setText(Html.fromHtml(Math.round(Double.parseDouble(items.get(position).getWeight())*2)+"<small>斤</small>"));

        }else{
            // Recycled rows must hide the label explicitly, or the label from row 0 would reappear
            // on reused views.
            holder.weight.setVisibility(View.GONE);
        }
        holder.icon.setImageResource(items.get(position).getImgId());
        holder.title.setText(items.get(position).getTitle());


       // The badge is hidden for zero and shows the number from 1 to 99. Above 99 it shows "99+",
       // so 150 shows "99+".
       if (items.get(position).getNum()==0){
           holder.dynamic.setVisibility(View.GONE);
       }else{
           if (items.get(position).getNum()>99) {
               holder.dynamic.setText("99+");
           }else{
               holder.dynamic.setText(""+items.get(position).getNum());
           }
           holder.dynamic.setVisibility(View.VISIBLE);
       }

        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView title;
        TextView weight;
        TextView dynamic;  //动态数量
    }
}
