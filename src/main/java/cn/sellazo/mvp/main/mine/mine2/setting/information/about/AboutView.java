/*
 * Gives the presenter the four AboutActivity widgets it updates: the version and check-update
 * texts, the debug switch, and the debug container it shows or hides.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information.about;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.togglebutton.ToggleButton;

public interface AboutView  extends BaseView{
    TextView getVersionText();

    ToggleButton getDebugSwitch();

    LinearLayout getDebugContainer();

    TextView getCheckUpdateText();
}
