/*
 * Exposes the step-two widgets the presenter fills and listens to: the height ruler, the birthday
 * label and the height label.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step2;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.rule.HeightRuleView;

public interface Step2View extends BaseView {
    public HeightRuleView getHeightRuleView();

    public TextView getDateView();

    public TextView getHeightView();
}
