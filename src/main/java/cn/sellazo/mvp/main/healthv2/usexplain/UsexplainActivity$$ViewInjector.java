/*
 * Binds and unbinds the activity's pager field for ButterKnife: inject looks up the required view
 * with id ac_guide_vp in source and casts it to ViewPager, and reset sets the field back to null.
 */
package cn.sellazo.mvp.main.healthv2.usexplain;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class UsexplainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv2.usexplain.UsexplainActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ac_guide_vp, "field 'ac_guide_vp'");
        target.ac_guide_vp = (ViewPager) view;
    }

    public static void reset(cn.sellazo.mvp.main.healthv2.usexplain.UsexplainActivity target) {
        target.ac_guide_vp = null;
    }
}
