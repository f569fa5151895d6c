/*
 * Looks up the guide screen's pager and dot container by their layout ids and stores them in the
 * activity's fields. reset sets both fields back to null.
 */
package cn.sellazo.mvp.app.guide;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class GuideActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.app.guide.GuideActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ac_guide_vp, "field 'ac_guide_vp'");
        // The view is cast to the support-library ViewPager, which must match the view type
        // declared in the layout.
        target.ac_guide_vp = (android.support.v4.view.ViewPager)view;
        view = finder.findRequiredView(source, R.id.ac_guide_dot_lin, "field 'ac_guide_dot_lin'");
        target.ac_guide_dot_lin = (android.widget.LinearLayout)view;
    }

    public static void reset(cn.sellazo.mvp.app.guide.GuideActivity target) {
        target.ac_guide_vp = null;
        target.ac_guide_dot_lin = null;
    }
}
