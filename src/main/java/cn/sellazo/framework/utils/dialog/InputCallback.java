/*
 * Receives the confirmed value as a string, numeric inputs included.
 */
package cn.sellazo.framework.utils.dialog;

/**
 * 输入/选择类对话框确认后的回调
 */
public interface InputCallback {

    void onInput(String input);
}
