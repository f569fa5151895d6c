/*
 * Lets BodyFatPresenter reach the agreement TextView without depending on the activity class.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface BodyFatView  extends BaseView {
    TextView getAgreementText();
}
