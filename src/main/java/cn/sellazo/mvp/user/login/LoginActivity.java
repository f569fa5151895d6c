/*
 * Phone-and-code login screen that keeps the get-code and login buttons in step with typing and
 * hands clicks to LoginPresenter, which reads the fields back through the LoginView getters. Each
 * change in either field asks the presenter to re-evaluate the login button. The phone watcher
 * also enables the get-code button at exactly 11 characters, and the two watchers hide the
 * keyboard at 11 and 4 characters respectively. The presenter is created in inject and started at
 * once, and when a phone was saved it touches the phone field and get-code button, so those fields
 * must already be bound there.
 */
package cn.sellazo.mvp.user.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.DialogUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.statusbar.StatusBarUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etCheckCode)
    EditText etCheckCode;
    @InjectView(R.id.tvGetCode)
    TextView tvGetCode;
    @InjectView(R.id.tvLogin)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_vcode;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new LoginPresenter(this, this);
        presenter.onStart2();
        StatusBarUtil.setStatusBarColor(this, R.color.all_background_color);
    }

    @Override
    protected void initViews() {
        // Registering the activity as listener routes both buttons into onClickEvent.
        tvLogin.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                presenter.refreshLoginButton();
                if (!StringUtils.isEmpty(s.toString())) {
                    LogUtils.log("===" + s.length());
                    // Only the raw length is tested here, so any 11 characters turn the button
                    // green and enabled, while the presenter's isValidPhone check still guards the
                    // actual send. Example: typing the 11th digit enables it and closes the
                    // keyboard, and deleting one disables it again.
                    if (s.length() == 11) {
                        tvGetCode.setBackgroundResource(R.drawable.bg_green2_view);
                        tvGetCode.setTextColor(getResources().getColor(R.color.green_color2));
                        tvGetCode.setEnabled(true);

                        DialogUtils.hideKeyboard(LoginActivity.this);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.bg_super_gray_view);
                        tvGetCode.setTextColor(getResources().getColor(R.color.blank_3));
                        tvGetCode.setEnabled(false);
                    }
                } else {
                    // An emptied field gets the same gray, disabled styling as one of the wrong
                    // length.
                    tvGetCode.setBackgroundResource(R.drawable.bg_super_gray_view);
                    tvGetCode.setTextColor(getResources().getColor(R.color.blank_3));
                    tvGetCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                presenter.refreshLoginButton();
                if (!StringUtils.isEmpty(s.toString())) {
                    LogUtils.log("===" + s.length());
                    // Four characters is the length refreshLoginButton requires, so the keyboard
                    // closes just as login can become enabled.
                    if (s.length() == 4) {
                        DialogUtils.hideKeyboard(LoginActivity.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickEvent(View view) {
        // Get-code goes through initDialog, which validates the phone before showing a progress
        // dialog and sending.
        switch (view.getId()) {
            case R.id.tvLogin:
                presenter.login();
                break;
            case R.id.tvGetCode:
                presenter.initDialog();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return true;
    }

    @Override
    public EditText getPhoneEdit() {
        return etPhone;
    }

    @Override
    public EditText getCheckCodeEdit() {
        return etCheckCode;
    }

    @Override
    public TextView getGetCodeButton() {
        return tvGetCode;
    }

    @Override
    public TextView getLoginButton() {
        return tvLogin;
    }

}
