package cn.sellazo.mvp.user.login;

import android.widget.EditText;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * Exposes the login form widgets the presenter reads and restyles.
 */
public interface LoginView extends BaseView {
    public EditText getPhoneEdit();

    public EditText getCheckCodeEdit();

    public TextView getGetCodeButton();

    public TextView getLoginButton();
}
