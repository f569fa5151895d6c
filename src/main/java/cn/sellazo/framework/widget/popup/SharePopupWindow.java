/*
 * Shows a share menu from the bottom of the screen and reports the chosen target as a number. The
 * constructor inflates the menu as the popup content at full width and content height and wires
 * all four buttons to this class. show() places the popup at the bottom of the anchor view's
 * window. Each click dismisses first; only three of the buttons then notify the listener.
 */
package cn.sellazo.framework.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.sellazo.R;

/**
 * 底部弹出的分享菜单：点击后先关闭，再回调位置 1 微信、2 朋友圈、5 社区
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final View anchorView;
    private final OnItemClickListener listener;

    public SharePopupWindow(Activity activity, View anchorView, OnItemClickListener listener) {
        super(View.inflate(activity, R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchorView = anchorView;
        this.listener = listener;
        View contentView = getContentView();
        contentView.findViewById(R.id.share_popup_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.share_popup_circle).setOnClickListener(this);
        contentView.findViewById(R.id.share_popup_community).setOnClickListener(this);
        contentView.findViewById(R.id.share_popup_cancel).setOnClickListener(this);
        // A background drawable together with outside touchable lets a tap outside dismiss the
        // popup, with no callback.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimaBottomToTop);
    }

    public void show() {
        // The anchor only supplies the window to show in; zero offsets keep the menu flush with
        // the bottom edge.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        // The codes are not consecutive: WeChat 1, circle 2, community 5. The cancel button
        // matches no branch, so it only dismisses.
        if (id == R.id.share_popup_wechat) {
            listener.onItemClick(1);
        } else if (id == R.id.share_popup_circle) {
            listener.onItemClick(2);
        } else if (id == R.id.share_popup_community) {
            listener.onItemClick(5);
        }
    }
}
