/*
 * Feeds a list of WaBaoRecordBean items to a ListView, one row per item. setData replaces the list
 * and addData appends to it; both redraw the list, and a null list shows zero rows. getView reuses
 * rows through a ViewHolder and fills in the product picture, period number, name, price and
 * winning code. It shows the winner section, with a link to the detail screen, only when the item
 * has both a winning user and a winning code.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.healthv3.wabao.fragment.record.RecordPresenter;
import cn.sellazo.mvp.main.healthv3.wabao.model.WaBaoRecordBean;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; it is null until the first setData and again after
     * setData(null). addData may adopt the caller's list, so later appends modify that list.
     */
    private ArrayList<WaBaoRecordBean> data;

    private RecordPresenter presenter;

    public RecordAdapter(Context context, RecordPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public ArrayList<WaBaoRecordBean> getData() {
        return data;
    }

    public void setData(ArrayList<WaBaoRecordBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<WaBaoRecordBean> data) {
        // With no current list the incoming list is taken over as is; otherwise its items are
        // appended in order, so page 2 follows page 1.
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data==null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data==null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position; it is 0 for every row when there is no list.
        return data==null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when the list view has none to recycle; the holder stored as the tag
        // avoids repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv3_wabao_record_item, null);
            holder = new ViewHolder();

            holder.headerImage = (ImageView) convertView.findViewById(R.id.ivHeader);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.priceText = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.winningCodeText = (TextView) convertView.findViewById(R.id.tvWinningCode);

            holder.dataNoText = (TextView) convertView.findViewById(R.id.tvDataNo);
            holder.userHeadImage = (ImageView) convertView.findViewById(R.id.imgUserHead);
            holder.lookAllRecordText = (TextView) convertView.findViewById(R.id.tvLookAllRecord);
            holder.nickNameText = (TextView) convertView.findViewById(R.id.tvNickName);
            holder.createTimeText = (TextView) convertView.findViewById(R.id.tvCreateTime);
            holder.quantityText = (TextView) convertView.findViewById(R.id.tvQuantity);
            holder.winningLayout = (LinearLayout) convertView.findViewById(R.id.llWinning);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call, because a recycled row still shows the previous item's
        // values.
        ImageLoader.loadImage(data.get(position).getDefPicture(), holder.headerImage);
        holder.dataNoText.setText("[ 第" + data.get(position).getDateNo() + "期 ]");
        holder.nameText.setText(data.get(position).getGoodName());
        holder.priceText.setText("¥ " + data.get(position).getPayableAmount());

        // An empty winning code shows the not-yet-drawn text in place of a number.
        if (StringUtils.isEmpty(data.get(position).getWinningCode())){
            holder.winningCodeText.setText("未开奖");
        } else {
            holder.winningCodeText.setText("本期开奖挖宝号码: " + data.get(position).getWinningCode());
        }

        // Both a winner and a winning code are required. The else branch hides the section so that
        // a recycled row does not keep another item's winner.
        if (data.get(position).getWinningUser() != null && !StringUtils.isEmpty(data.get(position).getWinningCode())){
            holder.winningLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(data.get(position).getWinningUser().getHeadimgurl(), holder.userHeadImage, R.mipmap.ic_default_header);
            holder.nickNameText.setText(data.get(position).getWinningUser().getNickName());
            holder.createTimeText.setText("挖宝时间：" + data.get(position).getCreateTime());
            holder.quantityText.setText("获奖者本期获得注：" + data.get(position).getWinningUser().getQuantity());
            // A new listener is set on each bind, so the click uses this call's position rather
            // than the one the recycled row was first built for.
            holder.lookAllRecordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openRecordDetail(position);
                }
            });
        } else {
            holder.winningLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views; the last three text views and winningLayout belong to the winner
     * section.
     */
    private class ViewHolder {
        private ImageView headerImage, userHeadImage;
        private TextView nameText, priceText, winningCodeText, dataNoText, lookAllRecordText;
        private TextView nickNameText, createTimeText, quantityText; //以下为中奖信息
        private LinearLayout winningLayout;
    }
}
