/*
 * Lets Step1Presenter reach step 1's gender boxes, nickname field and avatar view, plus the local
 * avatar path.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step1;

import android.widget.CheckBox;
import android.widget.EditText;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.image.CircleImageView;

public interface Step1View extends BaseView {
    CheckBox getWomanCheckBox();

    CheckBox getManCheckBox();

    EditText getNameEditText();

    CircleImageView   getHeaderView();

    String getHeaderPath();
}
