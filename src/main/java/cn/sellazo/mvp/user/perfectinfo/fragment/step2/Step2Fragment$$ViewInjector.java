/*
 * Binds the step-two fragment's four view fields to views looked up by resource id in the given
 * source, and sets them back to null in reset. inject must run before the fragment reads any
 * field, and reset makes the fragment stop holding those views.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step2;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.rule.HeightRuleView;

public class Step2Fragment$$ViewInjector {
    /**
     * Each lookup is required, so a layout missing one of these ids fails here, with the quoted
     * field name in the message.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.user.perfectinfo.fragment.step2.Step2Fragment target, Object source) {
        target.hvHeight = (HeightRuleView) finder.findRequiredView(source, R.id.hvHeight, "field 'hvHeight'");
        target.tvNext = (TextView) finder.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvHeight = (TextView) finder.findRequiredView(source, R.id.tvHeight, "field 'tvHeight'");
    }

    public static void reset(cn.sellazo.mvp.user.perfectinfo.fragment.step2.Step2Fragment target) {
        target.hvHeight = null;
        target.tvNext = null;
        target.tvDate = null;
        target.tvHeight = null;
    }
}
