/*
 * Binds the step-three fragment's five view fields (two weight rulers, the next button and two
 * weight labels) to views found by id in the given source, and nulls them again in reset. inject
 * must finish before the fragment or its presenter reads any of them.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step3;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.rule.HeightRuleView;

public class Step3Fragment$$ViewInjector {
    /**
     * Each lookup is required, so a layout missing one of these ids fails here, with the quoted
     * field name in the message.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.user.perfectinfo.fragment.step3.Step3Fragment target, Object source) {
        target.hvWeight = (HeightRuleView) finder.findRequiredView(source, R.id.hvWeight, "field 'hvWeight'");
        target.hvTargetWeight = (HeightRuleView) finder.findRequiredView(source, R.id.hvTargetWeight, "field 'hvTargetWeight'");
        target.tvNext = (TextView) finder.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
        target.tvWeight = (TextView) finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
        target.tvTargetWeight = (TextView) finder.findRequiredView(source, R.id.tvTargetWeight, "field 'tvTargetWeight'");
    }

    public static void reset(cn.sellazo.mvp.user.perfectinfo.fragment.step3.Step3Fragment target) {
        target.hvWeight = null;
        target.hvTargetWeight = null;
        target.tvNext = null;
        target.tvWeight = null;
        target.tvTargetWeight = null;
    }
}
