/*
 * Shows a bottom sheet with three choices and reports the one tapped as an index. The constructor
 * builds a title-less Dialog, wires all three buttons to this class and pins the window to the
 * bottom edge at full width. showSheet displays it, and each click dismisses the dialog before
 * calling the listener. setCancelText changes only the label of the third button, not the index it
 * reports.
 */
package cn.sellazo.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sellazo.R;

/**
 * 底部弹出的选择图片来源菜单：0 相册，1 拍照，2 取消
 */
public class ActionSheetDialog implements View.OnClickListener {

    public interface ActionSheetListener {
        /**
         * @param index 0 相册，1 拍照，2 最后一项（取消）
         */
        void onItemClick(int index);
    }

    private final Dialog dialog;
    private final ActionSheetListener listener;

    public ActionSheetDialog(Activity activity, ActionSheetListener listener) {
        this.listener = listener;
        dialog = new Dialog(activity, R.style.exit_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_action_sheet);
        // Tapping outside closes the dialog without any call to the listener, since only button
        // clicks reach onClick.
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.action_sheet_album).setOnClickListener(this);
        dialog.findViewById(R.id.action_sheet_camera).setOnClickListener(this);
        dialog.findViewById(R.id.action_sheet_cancel).setOnClickListener(this);
        // Gravity, animation and width are set on the dialog's window, so the sheet sits along the
        // bottom edge across the full screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimaBottomToTop);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /** 最后一项（默认“取消”）的文字，如已有照片时改为“删除” */
    public void setCancelText(String text) {
        ((TextView) dialog.findViewById(R.id.action_sheet_cancel)).setText(text);
    }

    public void showSheet() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        int id = v.getId();
        // Album maps to 0, camera to 1, and any other id, here the cancel button, to 2.
        listener.onItemClick(id == R.id.action_sheet_album ? 0 : id == R.id.action_sheet_camera ? 1 : 2);
    }
}
