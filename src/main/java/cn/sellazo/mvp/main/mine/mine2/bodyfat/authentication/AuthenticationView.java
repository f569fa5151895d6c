/*
 * Gives AuthenticationPresenter the name and ID-card fields so it can read and validate them
 * without depending on the activity class.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication;

import android.widget.EditText;

import cn.sellazo.framework.base.BaseView;

public interface AuthenticationView extends BaseView {
    EditText getNameEdit();
    EditText getIdCardEdit();
}
