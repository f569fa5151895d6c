/*
 * Looks up the ads screen's skip button and ad image by their layout ids and stores them in the
 * activity's fields. reset sets both fields back to null.
 */
package cn.sellazo.mvp.app.ads;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class AdverticementActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.app.ads.AdverticementActivity target, Object source) {
        View view;
        // The id activity_ads_tvTime fills the field activity_ads_time. The quoted name is only
        // the label used when the view is missing.
        view = finder.findRequiredView(source, R.id.activity_ads_tvTime, "field 'activity_ads_time'");
        target.activity_ads_time = (android.widget.Button)view;
        view = finder.findRequiredView(source, R.id.activity_ads_img, "field 'activity_ads_img'");
        target.activity_ads_img = (android.widget.ImageView)view;
    }

    /**
     * After this runs, the presenter's getSkipButton and getAdImage calls would return null.
     */
    public static void reset(cn.sellazo.mvp.app.ads.AdverticementActivity target) {
        target.activity_ads_time = null;
        target.activity_ads_img = null;
    }
}
