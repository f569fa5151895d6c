/*
 * Binds a list of VoucherBean to rows that show the amount, name, spending threshold and end date,
 * plus a button whose text and enabled state follow the status field. Data arrives through
 * setData, which replaces the list, or addData, which appends to it, and both then refresh the
 * rows. A tap on the button is passed to the presenter together with the row's position.
 */
package cn.sellazo.mvp.main.shop.voucher.mine.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.voucher.mine.fragment.MineVoucherFragmentPresenter;
import cn.sellazo.mvp.main.shop.voucher.model.VoucherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表：面额、名称、使用条件、有效期；待使用的券可点“去使用”
 */
public class MineVoucherAdapter extends BaseAdapter {
    private Context context;
    private MineVoucherFragmentPresenter presenter;
    /**
     * Starts as an empty list rather than null, so getCount returns 0 before any data arrives.
     */
    private List<VoucherBean> data = new ArrayList<VoucherBean>();

    public MineVoucherAdapter(Context context, MineVoucherFragmentPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public List<VoucherBean> getData() {
        // Returns the live list, not a copy. Changes a caller makes to it appear only after the
        // next notifyDataSetChanged.
        return data;
    }

    /** null 清空列表 **/
    public void setData(List<VoucherBean> data) {
        // The caller's own list is kept as the field, so later addData calls append into that same
        // list. Passing null resets the rows to an empty list.
        this.data = data == null ? new ArrayList<VoucherBean>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<VoucherBean> more) {
        // A null page of results still triggers a refresh but leaves the list unchanged.
        if (more != null) {
            data.addAll(more);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just row positions, so an id can point to a different voucher after
        // setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row is inflated once and then recycled. The ViewHolder kept in the row's tag saves
        // the five findViewById lookups on every later bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_shop_voucher_center_mine_item, parent, false);
            holder = new ViewHolder();
            holder.amount = (TextView) convertView.findViewById(R.id.activity_shop_voucher_center_mine_item_amount);
            holder.name = (TextView) convertView.findViewById(R.id.activity_shop_voucher_center_mine_item_name);
            holder.condition = (TextView) convertView.findViewById(R.id.activity_shop_voucher_center_mine_item_condition);
            holder.endTime = (TextView) convertView.findViewById(R.id.activity_shop_voucher_center_mine_item_endTime);
            holder.use = (TextView) convertView.findViewById(R.id.activity_shop_voucher_center_mine_item_use);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VoucherBean voucher = data.get(position);
        holder.amount.setText("￥" + voucher.getAmount());
        holder.name.setText(voucher.getCouponName());
        // For example, a fullAmount of 100 is shown as 满100元可用, and an endTime is shown after the
        // 有效期至 prefix.
        holder.condition.setText("满" + voucher.getFullAmount() + "元可用");
        holder.endTime.setText("有效期至" + voucher.getEndTime());
        // Statuses 2 and 3 get their own labels. Any other value, including 1, falls through to
        // 去使用.
        if ("2".equals(voucher.getStatus())) {
            holder.use.setText("已使用");
        } else if ("3".equals(voucher.getStatus())) {
            holder.use.setText("已过期");
        } else {
            holder.use.setText("去使用");
        }
        // Only status 1 enables the button. An unexpected status therefore shows 去使用 but leaves
        // the button disabled.
        holder.use.setEnabled("1".equals(voucher.getStatus()));
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was first inflated for.
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onVoucherClick(position);
            }
        });
        return convertView;
    }

    /**
     * Caches the five text views of one row and is stored as the row view's tag.
     */
    static class ViewHolder {
        TextView amount;
        TextView name;
        TextView condition;
        TextView endTime;
        TextView use;
    }
}
