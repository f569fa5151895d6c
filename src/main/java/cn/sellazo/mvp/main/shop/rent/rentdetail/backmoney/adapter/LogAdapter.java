/*
 * List adapter that shows one row per courier company, with the company name in the row's text
 * view. The list is held by reference, not copied. Each change through setLogs or addLogs calls
 * notifyDataSetChanged, and a null list counts as empty.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.model.LogBean;

import java.util.ArrayList;

public class LogAdapter extends BaseAdapter {
    private ArrayList<LogBean> logs;
    private Context context;

    public ArrayList<LogBean> getLogs() {
        return this.logs;
    }

    public void setLogs(ArrayList<LogBean> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    public void addLogs(ArrayList<LogBean> logs) {
        // With no list yet, the passed list itself becomes the adapter's list, so later appends
        // also change the caller's list.
        if (this.logs == null)
            this.logs = logs;
        else
            this.logs.addAll(logs);
        notifyDataSetChanged();
    }

    public LogAdapter(Context context) {
        this.context = context;
    }

    public LogAdapter(Context context, ArrayList<LogBean> logs) {
        this.context = context;
        setLogs(logs);
    }

    @Override
    public int getCount() {
        return logs == null ? 0 : logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs == null ? null : logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return logs == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are recycled. A new row is inflated only when none is passed in, and its text view
        // is cached in the row tag so reused rows skip the lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_log_item, null);
            holder.logNameView = (TextView) convertView.findViewById(R.id.tvLogName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.logNameView.setText(logs.get(position).getLogisticsName());

        return convertView;
    }

     class ViewHolder {
        private TextView logNameView;
    }
}
