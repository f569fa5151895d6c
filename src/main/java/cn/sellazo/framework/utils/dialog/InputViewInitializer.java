/*
 * Hook run on the new EditText before the input dialog is built.
 */
package cn.sellazo.framework.utils.dialog;

import android.widget.EditText;

/**
 * 输入对话框显示前对输入框的设置（长度限制、过滤等）
 */
public interface InputViewInitializer {

    void initView(EditText editText);
}
