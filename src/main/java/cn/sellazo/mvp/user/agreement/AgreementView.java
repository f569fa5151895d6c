/*
 * Gives the presenter the single text view that shows the agreement.
 */
package cn.sellazo.mvp.user.agreement;

import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 描述：注册协议
 */
public interface AgreementView extends BaseView {
    TextView getContentTextView();
}
