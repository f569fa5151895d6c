/*
 * A list adapter for product rows. Each row shows a picture, a name, a price with a yen sign, a
 * sold/remaining count and a proportional progress bar. setProducts replaces the list and
 * appendProducts extends it; both notify the list to redraw. The count, item and id methods treat
 * a null list as empty. getView reuses rows through a tag-stored holder and parses the string
 * counts of each ProduceBean to fill the text and size the bar.
 */
package cn.sellazo.mvp.main.healthv3.wabao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.mvp.main.healthv3.wabao.model.ProduceBean;

import java.util.ArrayList;

/**
 * 电商
 */
public class WabaoAdaoter extends BaseAdapter {

    private Context context;

    /**
     * Null until the first set or append.
     */
    private ArrayList<ProduceBean> products;

    public WabaoAdaoter(Context context) {
        this.context = context;
    }

    public ArrayList<ProduceBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProduceBean> products) {
        this.products = products;

        this.notifyDataSetChanged();
    }

    /**
     * The first append adopts the caller's list itself; later appends add into that same list, so
     * the caller's first list grows too.
     */
    public void appendProducts(ArrayList<ProduceBean> products) {
        if(this.products == null){
            this.products = products;
        }else{
            this.products.addAll(products);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products == null ? null : products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return products == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row uses its root's own attributes.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_main_healthv3_wabao_item, null);

            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.ivDefPicture);
            holder.productName = (TextView) convertView.findViewById(R.id.tvProductName);
            holder.productPrice = (TextView) convertView.findViewById(R.id.tvProductPrice);
            holder.currencyText = (TextView) convertView.findViewById(R.id.tvCurr);
            holder.progressBar = convertView.findViewById(R.id.vCurr);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.display(products.get(position).getDefPicture(), holder.picture);
        holder.productName.setText(products.get(position).getGoodName());
        holder.productPrice.setText("\u00a5" + products.get(position).getGoodunit());
        // The counts arrive as strings and are parsed as ints; a non-numeric value throws
        // NumberFormatException. For example, sum "10" and bought "3" give "已经挖走3/剩余7件".
        holder.currencyText.setText("已经挖走" + products.get(position).getAlreadyBuyCount()+"/"+
                "剩余"+(Integer.parseInt(products.get(position).getSumCount())-Integer.parseInt(products.get(position).getAlreadyBuyCount()))+"件");

        // The bar's full width is half of the screen width minus 65dp.
        int pgWidth = (AppConfig.screenWidth - DensityUtils.dip2px(context,65f))/2;
        // The width is the sold fraction of the full width. For example, 3 of 10 sold with a full
        // width of 300 gives 90.
        int curr = (int) ((Float.parseFloat(products.get(position).getAlreadyBuyCount()) /Float.parseFloat(products.get(position).getSumCount())) * pgWidth);
        ViewGroup.LayoutParams params = holder.progressBar.getLayoutParams();
        // Widths above 80px are used as they are, widths under 25px hide the bar, and anything
        // between is raised to 80px. So 30 becomes 80 and 20 becomes 0.
        if(curr > 80){
            params.width = curr;
            holder.progressBar.requestLayout();
        }else if(curr < 25){
            params.width = 0;
            holder.progressBar.requestLayout();
        }else {
            params.width=80;
            holder.progressBar.requestLayout();
        }

        return convertView;
    }

    /**
     * Caches each row's child views in the row's tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView picture;
        private TextView productName, productPrice,currencyText;
        private View progressBar;
    }
}
