/*
 * Declares what a screen must expose to its presenter: phone, password and nickname fields, two
 * gender check boxes, the avatar URL and image view, and a gender setter.
 */
package cn.sellazo.mvp.user.addsubuser;

import android.widget.CheckBox;
import android.widget.EditText;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.image.CircleImageView;

public interface AddSubUserView extends BaseView {
    public EditText getPhoneEdit();

    public EditText getPasswordEdit();

    public EditText getNickNameEdit();

    public CheckBox getMaleCheckBox();

    public CheckBox getFemaleCheckBox();

    public String getAvatarUrl();

    public CircleImageView getAvatarView();

    void setGender(int gender);
}
