/*
 * Wraps an AlertDialog that shows an animated loading image loaded by Glide and an optional tip
 * line. showLoading dims the host activity's window to 0.8 alpha while the dialog is up, and
 * dismissLoading restores it to 1. With a null activity the constructor returns early, dialog
 * stays null, and both methods do nothing.
 */
package cn.sellazo.framework.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellazo.R;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 加载对话框
 * </pre>
 */
public class LoadingDialog {
    private AlertDialog dialog;
    private Activity activity;
    private TextView loadingText;

    public LoadingDialog(Activity activity, boolean isCancel) {
        if (activity ==null){
            return;
        }
        this.activity = activity;

        // isCancel decides whether back or outside touches can close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.dialog_loading);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.activity_loading, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.activity_loading_img);
        loadingText = (TextView) view.findViewById(R.id.activity_loading_text);
        Glide.with(this.activity).load(R.mipmap.loading_gif).into(imageView);

        builder.setView(view);
        builder.setCancelable(isCancel);
        dialog = builder.create();
    }

    public void showLoading(String tips) {
        // A dialog that is already showing is dismissed first, so calling this twice just replaces
        // the tip and shows it again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if(dialog==null){
            return;
        }
        // An empty or null tip hides the text view entirely rather than showing a blank line.
        if (StringUtils.isEmpty(tips)){
            loadingText.setVisibility(View.GONE);
        }else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(tips);
        }

        dialog.show();
        // The alpha is set on the activity's window, not the dialog's, which dims the page behind.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.8f;
        activity.getWindow().setAttributes(lp);
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
