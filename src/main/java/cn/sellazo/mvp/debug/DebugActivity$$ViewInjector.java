/*
 * Looks up the debug screen's single button by its layout id and stores it in the activity's
 * field. reset sets that field back to null.
 */
package cn.sellazo.mvp.debug;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class DebugActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.debug.DebugActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_debug_shop_mine, "field 'activity_debug_shop_mine'");
        target.activity_debug_shop_mine = (android.widget.Button)view;
    }

    public static void reset(cn.sellazo.mvp.debug.DebugActivity target) {
        target.activity_debug_shop_mine = null;
    }
}
