/*
 * Shows a full-screen PopupWindow listing the given people with an "add user" card and a dismiss
 * area. Item taps go to the caller's listener and per-row actions go to the UserSelectListener
 * through UserListAdapter. The add card dismisses the popup and opens PerfectInfoActivity with
 * extra "INT_DATA" set to 1. The popup keeps the activity window at full alpha both while shown
 * and after dismissal.
 */
package cn.sellazo.framework.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.sellazo.R;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.utils.dialog.UserSelectListener;
import cn.sellazo.framework.widget.listview.MyListView;
import cn.sellazo.mvp.main.healthv2.userlist.UserListAdapter;
import cn.sellazo.mvp.user.perfectinfo.PerfectInfoActivity;

import java.util.List;

public class UserListPopup implements PopupWindow.OnDismissListener {
    private Activity activity;

    public UserListPopup(Activity activity) {
        this.activity = activity;
    }

    private PopupWindow popupWindow;

    @Override
    public void onDismiss() {
        // Drops the popup reference so a dismissed popup is not kept.
        popupWindow = null;
    }

    public PopupWindow showUserList(View parent, List<Persioner> list, AdapterView.OnItemClickListener l, UserSelectListener selectListener) {
        View contentView = View.inflate(activity, R.layout.activity_pop_user_list, null);
        // -1 for width and height is MATCH_PARENT, so the popup covers the whole window.
        popupWindow = new PopupWindow(contentView, -1, -1);

        MyListView listView = (MyListView) contentView.findViewById(R.id.mListView);
        CardView rlAddUser = (CardView) contentView.findViewById(R.id.rlAddUser);
        View vDismiss = contentView.findViewById(R.id.vDismiss);

        vDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rlAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,PerfectInfoActivity.class);
                intent.putExtra("INT_DATA",1);
                // The popup is dismissed before the new activity starts, so it is gone on return.
                popupWindow.dismiss();
                activity.startActivity(intent);
            }
        });
        listView.setAdapter(new UserListAdapter(activity, list,selectListener));
        listView.setOnItemClickListener(l);
        popupWindow.setOnDismissListener(this);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Alpha is forced to 1 before showing, so the page behind is not dimmed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setAnimationStyle(R.style.PopupAnimaTopToBottomTranslate);
        // A background drawable together with outside-touchable and focusable lets outside touches
        // and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Restores full window alpha on every dismissal, whether it came from the dismiss area,
        // the add card or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);

            }
        });
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return popupWindow;
    }
}
