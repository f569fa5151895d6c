/*
 * Binds the views of Order2Activity by resource id into its fields and clears them again. inject
 * looks up each of the six ids under source through the finder and casts each one to its field
 * type. findRequiredView fails with the quoted field name when an id is absent. reset sets the
 * same six fields to null, so none of them may be used after it.
 */
package cn.sellazo.mvp.main.shop.order2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class Order2Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, Order2Activity target, Object source) {
        target.ivBack = (ImageView) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.llShopOrder = (LinearLayout) finder.findRequiredView(source, R.id.llShopOrder, "field 'llShopOrder'");
        target.vShopOrder = finder.findRequiredView(source, R.id.vShopOrder, "field 'vShopOrder'");
        target.llIntegralOrder = (LinearLayout) finder.findRequiredView(source, R.id.llIntegralOrder, "field 'llIntegralOrder'");
        target.vIntegralOrder = finder.findRequiredView(source, R.id.vIntegralOrder, "field 'vIntegralOrder'");
        target.vpOrder = (NoFlingViewPager) finder.findRequiredView(source, R.id.vpOrder, "field 'vpOrder'");
    }

    public static void reset(Order2Activity target) {
        target.ivBack = null;
        target.llShopOrder = null;
        target.vShopOrder = null;
        target.llIntegralOrder = null;
        target.vIntegralOrder = null;
        target.vpOrder = null;
    }
}
