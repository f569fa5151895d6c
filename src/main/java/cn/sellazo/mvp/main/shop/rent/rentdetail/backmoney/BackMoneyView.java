/*
 * Lets the presenter read the company field and the tracking number field.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney;

import android.widget.EditText;

import cn.sellazo.framework.base.BaseView;

/**
 * 退押金
 */
public interface BackMoneyView extends BaseView {
    EditText getLogNameEditText();
    EditText getLogNoEditText();
}
