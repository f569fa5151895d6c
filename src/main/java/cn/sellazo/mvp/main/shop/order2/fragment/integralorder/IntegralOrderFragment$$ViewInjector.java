/*
 * Binds the integral-order fragment's views by resource id into its fields and clears them again:
 * five SwitchView labels, the five RelativeLayout rows that receive taps, and the pager. inject
 * looks up each id under source and casts it to the field type. findRequiredView fails with the
 * quoted field name when an id is absent. reset nulls all eleven fields, so none may be touched
 * after it.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.integralorder;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.SwitchView;
import cn.sellazo.framework.widget.viewpager.NoFlingViewPager;

public class IntegralOrderFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, IntegralOrderFragment target, Object source) {
        // The fragment pairs tabN_s with tabN_r by their shared number, and both map to pager
        // index N-1.
        target.activity_shop_order_tab1_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab1_s, "field 'activity_shop_order_tab1_s'");
        target.activity_shop_order_tab2_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab2_s, "field 'activity_shop_order_tab2_s'");
        target.activity_shop_order_tab3_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab3_s, "field 'activity_shop_order_tab3_s'");
        target.activity_shop_order_tab4_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab4_s, "field 'activity_shop_order_tab4_s'");
        target.activity_shop_order_tab5_s = (SwitchView) finder.findRequiredView(source, R.id.activity_shop_order_tab5_s, "field 'activity_shop_order_tab5_s'");
        target.activity_shop_order_tab1_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab1_r, "field 'activity_shop_order_tab1_r'");
        target.activity_shop_order_tab2_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab2_r, "field 'activity_shop_order_tab2_r'");
        target.activity_shop_order_tab3_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab3_r, "field 'activity_shop_order_tab3_r'");
        target.activity_shop_order_tab4_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab4_r, "field 'activity_shop_order_tab4_r'");
        target.activity_shop_order_tab5_r = (RelativeLayout) finder.findRequiredView(source, R.id.activity_shop_order_tab5_r, "field 'activity_shop_order_tab5_r'");
        // The pager is cast to NoFlingViewPager because the fragment calls setFlingEnable on it.
        target.activity_shop_order_vp = (NoFlingViewPager) finder.findRequiredView(source, R.id.activity_shop_order_vp, "field 'activity_shop_order_vp'");
    }

    /**
     * Each field is cleared on its own, so the order of these assignments does not matter.
     */
    public static void reset(IntegralOrderFragment target) {
        target.activity_shop_order_tab1_s = null;
        target.activity_shop_order_tab2_s = null;
        target.activity_shop_order_tab3_s = null;
        target.activity_shop_order_tab4_s = null;
        target.activity_shop_order_tab5_s = null;
        target.activity_shop_order_tab1_r = null;
        target.activity_shop_order_tab2_r = null;
        target.activity_shop_order_tab3_r = null;
        target.activity_shop_order_tab4_r = null;
        target.activity_shop_order_tab5_r = null;
        target.activity_shop_order_vp = null;
    }
}
