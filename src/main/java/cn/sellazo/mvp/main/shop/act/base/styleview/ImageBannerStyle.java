/*
 * Turns a list of recommendations into a scrolling image banner. setBanners copies each entry's
 * picture URL into a BannerItem, sizes the banner from the first entry, hands the items to the
 * banner, starts scrolling and attaches the item click listener.
 */
package cn.sellazo.mvp.main.shop.act.base.styleview;

import android.content.Context;
import android.view.ViewGroup;

import cn.sellazo.R;
import cn.sellazo.framework.base.model.BannerItem;
import cn.sellazo.framework.widget.banner.SimpleImageBanner;
import cn.sellazo.mvp.main.shop.act.base.BaseAct;
import cn.sellazo.mvp.main.shop.model.RecommendBean;

import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class ImageBannerStyle extends BaseAct {

    private SimpleImageBanner banner;
    private List<BannerItem> bannerItems;
    private List<RecommendBean> recommendList;

    public ImageBannerStyle(Context context) {
        super(context, R.layout.act_image_banner);
    }

    @Override
    public void findViews() {
        banner = (SimpleImageBanner) findViewById(R.id.act_image_banner_simple);
        contentView = findViewById(R.id.act_image_banner_top);
    }

    @Override
    public void setTopView(int... params) {

    }

    @Override
    public void initListeners() {

    }

    public void setBanners(List<RecommendBean> list, BaseBanner.OnItemClickL listener) {
        show();
        recommendList = list;
        // The item list is created once and cleared on every call, so a second setBanners replaces
        // the pictures instead of appending to them.
        if (bannerItems == null) {
            bannerItems = new ArrayList<BannerItem>();
        }
        bannerItems.clear();
        for (int i = 0; i < list.size(); i++) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setImageURL(list.get(i).getPicture());
            bannerItems.add(bannerItem);
        }
        // The list must be non-empty, and its first entry's width and height strings must be
        // accepted by Integer.parseInt, or get(0) or the parse throws. Only the first entry's size
        // is used for the whole banner.
        createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeItemWidth(0, Integer.parseInt(list.get(0).getWidth()), Integer.parseInt(list.get(0).getHeight()), 1), banner);
        banner.setSource(bannerItems).startScroll();
        banner.setOnItemClickL(listener);
    }

    @Override
    public void setNotifView() {
        invalidate();
    }
}
