/*
 * Exposes the step-three widgets the presenter fills and listens to: a ruler and a label each for
 * current and target weight.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step3;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.rule.HeightRuleView;

public interface Step3View extends BaseView {
    public HeightRuleView getWeightRuleView();

    public HeightRuleView getTargetWeightRuleView();

    public TextView getWeightView();

    public TextView getTargetWeightView();
}
