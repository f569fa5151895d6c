/*
 * Collects a real name and an ID card number for real-name authentication and hands submission to
 * AuthenticationPresenter, which reads both fields back through AuthenticationView. The name field
 * is filtered as it is typed; the ID field is left as typed and is checked only on submit. The
 * back arrow finishes the screen, and the submit text triggers the presenter's checks and request.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.TitleBar;

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView{

    @InjectView(R.id.activity_shop_bodyfat_authentication_to)
    TextView activity_shop_bodyfat_authentication_to;
    @InjectView(R.id.activity_shop_bodyfat_authentication_name)
    EditText activity_shop_bodyfat_authentication_name;
    @InjectView(R.id.activity_shop_bodyfat_authentication_idcard)
    EditText activity_shop_bodyfat_authentication_idcard;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_bodyfat_authentication;
    }

    @Override
    protected void inject(InitParams params) {
        // onStart2 runs right after construction because it creates the database helper that the
        // presenter's reply handling needs.
        presenter=new AuthenticationPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView).setLeftImageResource(R.mipmap.img_blank_back).setCenterText("实名认证",
                getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // Only the back arrow and the submit text get click handling; the two EditTexts need none.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_bodyfat_authentication_to.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        activity_shop_bodyfat_authentication_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replace the input with its filtered form when they differ
                String editable = activity_shop_bodyfat_authentication_name.getText().toString().trim();
                // Leading and trailing spaces alone never trigger a rewrite, but when the filter
                // does change something, the rewritten text is also trimmed.
                String str = StringUtils.filterIllegalChars(editable.toString());
                if (!editable.equals(str)) {
                    // setText fires onTextChanged again; the second pass finds the text already
                    // filtered and stops, so this cannot loop.
                    activity_shop_bodyfat_authentication_name.setText(str);
                    // setText leaves the cursor at the start, so it is moved back to the end for
                    // continued typing.
                    activity_shop_bodyfat_authentication_name.setSelection(str.length());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.title_leftImage://上一页
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activity_shop_bodyfat_authentication_to:
                // initDialog validates and submits the trimmed name and ID card read from this
                // screen's fields.
                presenter.initDialog();
                break;
        }
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public EditText getNameEdit() {
        return activity_shop_bodyfat_authentication_name;
    }

    @Override
    public EditText getIdCardEdit() {
        return activity_shop_bodyfat_authentication_idcard;
    }
}
