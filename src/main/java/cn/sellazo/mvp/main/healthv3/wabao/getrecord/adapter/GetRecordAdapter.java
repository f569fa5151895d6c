/*
 * Backs the record list with a list of RecordBean, inflating one row per record and filling in its
 * picture, name and time. setRecords replaces the list and addRecords extends it, and each
 * notifies the ListView to redraw. A null list is a valid state that yields zero rows.
 */
package cn.sellazo.mvp.main.healthv3.wabao.getrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.healthv3.wabao.getrecord.model.RecordBean;

import java.util.ArrayList;

public class GetRecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RecordBean> records;

    public GetRecordAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<RecordBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list object rather than copying it; passing null empties the view.
     */
    public void setRecords(ArrayList<RecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * If no list is held yet, the given list is adopted as is. Otherwise its items are appended,
     * and records must then be non-null because addAll throws on null.
     */
    public void addRecords(ArrayList<RecordBean> records) {
        if (this.records == null) {
            this.records = records;
        } else {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records == null ? null : records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return records == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new row is inflated and its views cached in a ViewHolder tag only
        // when convertView is null; reused rows just read the tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv3_wabao_record_get_item, null);
            holder = new ViewHolder();
            holder.picView = (ImageView) convertView.findViewById(R.id.ivPic);
            holder.nameView = (TextView) convertView.findViewById(R.id.ivName);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvCreateTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // records is not null-checked here because getCount returns 0 for a null list, so the
        // ListView asks for no positions.
        ImageLoader.displayImage(records.get(position).getDefPicture(), holder.picView);
        holder.nameView.setText(records.get(position).getGoodName());
        holder.timeView.setText(records.get(position).getCreateTime());

        return convertView;
    }

    private class ViewHolder {
        private ImageView picView;
        private TextView nameView;
        private TextView timeView;

    }
}
