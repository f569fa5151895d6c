/*
 * Drives the product page from a ProductDetailBean and touches the widgets only through the
 * ProductView getters. bindDetail stores the bean and fills the banner, name, price line,
 * quantity, sold and remaining text, and progress-bar width. initDialog, increaseCount,
 * showCountDialog and openRecord do nothing until a detail is stored. Counts are kept as strings
 * and parsed with Integer.parseInt on each use, so text that is not a number throws
 * NumberFormatException. The quantity runs from minCount up to sumCount minus alreadyBuyCount.
 */
package cn.sellazo.mvp.main.healthv3.wabao.detail.fragment.product;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.mvp.main.healthv3.wabao.allrecord.AllRecordActivity;
import cn.sellazo.mvp.main.healthv3.wabao.detail.model.ProductDetailBean;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;

import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;

public class ProductPresenter extends BasePresenter<ProductView> {
    /**
     * Stays null until bindDetail runs; each click handler checks it first.
     */
    private ProductDetailBean detail;

    public ProductPresenter(Context context, ProductView view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onStart2() {

    }

    public void initDialog(){
        //减号
        if(detail!=null){
            // It stops only on exact equality with minCount. With a minimum of 1, "3" becomes "2",
            // while "1" shows the toast and leaves the text as it is.
            if(Integer.parseInt(view.getProductNumView().getText().toString()) == Integer.parseInt(detail.getMinCount())){
                showToast("输入数量最少为"+detail.getMinCount());
            }else {
                view.getProductNumView().setText((Integer.parseInt(view.getProductNumView().getText().toString())-1) + "");
            }
        }
    }

    public void increaseCount(){
        if(detail != null){
            // Remaining stock is the upper bound. With sumCount 100 and alreadyBuyCount 40 it is
            // 60, so "59" becomes "60" and "60" stays.
            int count = Integer.parseInt(detail.getSumCount()) - Integer.parseInt(detail.getAlreadyBuyCount());
            if(Integer.parseInt(view.getProductNumView().getText().toString().trim()) < count){
                view.getProductNumView().setText((Integer.parseInt(view.getProductNumView().getText().toString())+1) + "");
            }
        }
    }

    public int getQuantity(){
        // Reads the widget, not the bean, and does not check detail. An empty field makes parseInt
        // throw.
        return Integer.parseInt(view.getProductNumView().getText().toString());
    }

    public void showCountDialog(){
        if (detail != null) {
            // This is the same remaining-stock bound that increaseCount uses, and it is passed to
            // the dialog as its maximum next to minCount.
            int maxNum = Integer.parseInt(detail.getSumCount()) - Integer.parseInt(detail.getAlreadyBuyCount());
            ShopDialogs.getInstance().showNumberInputWithMin(context, new InputCallback() {
                @Override
                public void onInput(String num) {
                    // The entered text is written back unchanged.
                    view.getProductNumView().setText(num);
                }
            }, "请输入购买数量", view.getProductNumView().getText().toString().trim(), Integer.parseInt(detail.getMinCount()), maxNum);
        }
    }

    public void openRecord(){
        if (detail != null) {
            Bundle userBundle = new Bundle();
            // Only the detail id goes to AllRecordActivity, under the key "periodGoodID".
            userBundle.putString("periodGoodID",detail.getId());
            jumpTo(AllRecordActivity.class, userBundle, BasePresenter.AnimaType.LEFT);
        }
    }

    public void bindDetail(ProductDetailBean detail){
        this.detail = detail;
        // The banner is set up only when a default picture exists. Pictures 2 to 5 follow in order
        // and empty ones are skipped, so the list holds one to five URLs.
        if (!StringUtils.isEmpty(detail.getDefPicture())) {
            final ArrayList<String> picURLs = new ArrayList<String>();
            picURLs.add(detail.getDefPicture());
            if (!StringUtils.isEmpty(detail.getPicture2())) {
                picURLs.add(detail.getPicture2());
            }
            if (!StringUtils.isEmpty(detail.getPicture3())) {
                picURLs.add(detail.getPicture3());
            }
            if (!StringUtils.isEmpty(detail.getPicture4())) {
                picURLs.add(detail.getPicture4());
            }
            if (!StringUtils.isEmpty(detail.getPicture5())) {
                picURLs.add(detail.getPicture5());
            }
            view.getPictureBanner().setSource(picURLs).startScroll();
            // The click opens ViewPicActivitiy with the tapped position and the same URL list that
            // the banner shows.
            view.getPictureBanner().setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    PicBean pic = new PicBean();
                    pic.setPicUrl(picURLs);
                    bundle.putSerializable("data", pic);
                    jumpTo(ViewPicActivitiy.class, bundle, AnimaType.UP);
                }
            });
        }
        view.getProductNameView().setText(detail.getGoodName());
        view.getViceTitleView().setText("[ 每注 ] ¥ " + detail.getGoodunit());
        // Binding resets the quantity to the minimum, which discards any value already in the
        // field.
        view.getProductNumView().setText(detail.getMinCount());
        int totalCount = Integer.parseInt(detail.getSumCount());
        int buyBount = Integer.parseInt(detail.getAlreadyBuyCount());
        // With sumCount 100 and alreadyBuyCount 40, this reads 已经挖走40/剩余60件.
        view.getCountView().setText("已经挖走" + detail.getAlreadyBuyCount()+"/剩余"+(totalCount-buyBount)+"件");
        // Float division gives the sold fraction, for example 40/100 = 0.4. If both counts are 0
        // the result is NaN, which the int cast below turns into 0 and so hides the bar.
        float pert = Float.parseFloat(detail.getAlreadyBuyCount())/Float.parseFloat(detail.getSumCount());
        // The bar spans the screen width less 30dp. At 1080px and density 3 that is 1080 − 90 =
        // 990, and 990 × 0.4 gives 396.
        int progressWidth = (int) ((AppConfig.screenWidth - DensityUtils.dp2px(context, 30.0F)) * pert);
        // widths under 50 hide the bar, widths up to 160 are shown as 160
        ViewGroup.LayoutParams layoutParams = view.getProgressView().getLayoutParams();
        // A width of 396 is used as is, 100 becomes 160 and 30 becomes 0. Each branch calls
        // requestLayout so the new width takes effect.
        if (progressWidth > 160) {
            layoutParams.width = progressWidth;
            view.getProgressView().requestLayout();
        } else if (progressWidth < 50) {
            layoutParams.width = 0;
            view.getProgressView().requestLayout();
        } else {
            layoutParams.width = 160;
            view.getProgressView().requestLayout();
        }
    }
}
