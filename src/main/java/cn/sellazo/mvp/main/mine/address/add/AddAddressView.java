/*
 * AddAddressPresenter writes the receiver, phone and detail fields and the default checkbox in
 * onStart2 and reads them back in save; it only ever writes the area text.
 */
package cn.sellazo.mvp.main.mine.address.add;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 新增/修改收货地址
 */
public interface AddAddressView extends BaseView {

    EditText getReceiverEdit();

    EditText getPhoneEdit();

    TextView getAreaText();

    EditText getAddrEdit();

    CheckBox getDefaultCheck();
}
