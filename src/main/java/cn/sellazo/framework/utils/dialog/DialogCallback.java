/*
 * Two-button dialog listener; ShopDialogs dismisses the dialog before calling either method.
 */
package cn.sellazo.framework.utils.dialog;

/**
 * 对话框按钮回调：确定（右键）与取消（左键）
 */
public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
