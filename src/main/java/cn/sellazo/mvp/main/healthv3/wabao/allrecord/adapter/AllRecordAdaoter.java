/*
 * Adapter behind the records list. It holds a record list that may be null, which the count, item
 * and id methods treat as empty. setRecords replaces that list and addRecords appends to it, and
 * each then notifies the list. Rows keep their widgets in a holder stored as the view tag, so the
 * lookups by id happen once per inflated row.
 */
package cn.sellazo.mvp.main.healthv3.wabao.allrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.healthv3.wabao.model.WaBaoRecordBean;

import java.util.ArrayList;

public class AllRecordAdaoter extends BaseAdapter {
    private Context context;
    private ArrayList<WaBaoRecordBean> records;

    public AllRecordAdaoter(Context context) {
        this.context = context;
    }

    public ArrayList<WaBaoRecordBean> getRecords() {
        return records;
    }

    /**
     * Keeps the passed list itself, so later addRecords calls append into that same object;
     * passing null empties the list.
     */
    public void setRecords(ArrayList<WaBaoRecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void addRecords(ArrayList<WaBaoRecordBean> records){
        // With nothing held, the new page's list is adopted as is instead of being copied.
        if(this.records==null){
            this.records = records;
        }else{
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records==null?0:records.size();
    }

    @Override
    public Object getItem(int position) {
        return records == null ? null : records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the positions.
        return records == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv3_wabao_record_all_item, null);
            holder = new ViewHolder();
            holder.headerImage = (ImageView) convertView.findViewById(R.id.ivHeader);
            holder.nameText = (TextView) convertView.findViewById(R.id.ivName);
            holder.sumText = (TextView) convertView.findViewById(R.id.ivSum);
            holder.createTimeText = (TextView) convertView.findViewById(R.id.tvCreateTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads records without a null check; this holds because getCount returns 0 when records
        // is null, so no rows are requested then.
        ImageLoader.loadImage(records.get(position).getHeadimgurl(),holder.headerImage,R.mipmap.ic_default_header);
        holder.nameText.setText(records.get(position).getNickName());
        // The quantity sum is wrapped in fixed text on each side.
        holder.sumText.setText("拥有"+records.get(position).getQuantitySum()+"注数");
        holder.createTimeText.setText(records.get(position).getCreateTime());
        return convertView;
    }

    /**
     * Holds the four row widgets found when a row is first inflated.
     */
    private class ViewHolder {
        private ImageView headerImage;
        private TextView nameText;
        private TextView sumText;
        private TextView createTimeText;
    }
}
