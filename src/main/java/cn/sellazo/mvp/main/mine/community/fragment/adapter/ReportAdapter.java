/*
 * Lists report reasons, one row per ReportBean, each with a checkbox and a name. The adapter keeps
 * the caller's list by reference. set, append, remove and clear each call notifyDataSetChanged so
 * the list redraws. A checkbox only reflects getIsValid when its row is bound, and no listener is
 * attached here, so toggling it does not change the ReportBean.
 */
package cn.sellazo.mvp.main.mine.community.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报适配器
 */

public class ReportAdapter extends BaseAdapter {

    private List<ReportBean> reports;
    private Context context;

    public List<ReportBean> getReports() {
        return reports;
    }

    public void setReports(List<ReportBean> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    /**
     * With no list held yet, the given list itself becomes the backing list. Later appends add
     * into that object, so it must be mutable.
     */
    public void appendReports(List<ReportBean> reports) {
        if (this.reports == null) this.reports = reports;
        else this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    /**
     * An idx at or beyond the size is ignored and triggers no redraw. idx must not be negative,
     * because a negative value passes this check and reaches remove.
     */
    public void removeReport(int idx){
        if (reports != null && reports.size() > idx){
            reports.remove(idx);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears in place when there is content. Otherwise it installs a new ArrayList, so later
     * appends always have a list to add into.
     */
    public void clearReports() {
        if(this.reports!=null && this.reports.size()>0){
            this.reports.clear();
        }else {
            this.reports = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * `reports` may be null, in which case getCount is 0 until a list is set.
     */
    public ReportAdapter(Context context, List<ReportBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports == null ? null : reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return reports == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder holder;
        // The row is inflated once and its children are cached in the holder tag for reuse.
        if (convertView == null) {
            holder = new ReportViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_show_jubao_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.activity_show_jubao_item_cbSelect);
            holder.text = (TextView)convertView.findViewById(R.id.activity_show_jubao_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ReportViewHolder) convertView.getTag();
        }

        holder.text.setText(reports.get(position).getReportName());
        // The box is checked unless isValid is exactly "0". For example, "1" or null both show as
        // checked. The value is set on every bind, so a recycled row never keeps the old state.
        holder.checkBox.setChecked(!"0".equals(reports.get(position).getIsValid()));
        return convertView;
    }

    /**
     * Caches the checkbox and label of one row and is stored as that row's tag.
     */
    class ReportViewHolder {
        CheckBox  checkBox;
        TextView text;
    }
}
