/*
 * Builds one tab of a navigation bar from an inflated layout holding an icon, a label and a badge
 * view, and lets callers set the icon, label, colour and click listener. The badge is driven by
 * timestamps: setTabMsgStuts compares a message time with the last time stored through SpUtils
 * under a key built from the logged-in user's id, and setTabMsgStutsValue hides the badge and
 * saves that time as seen. Calling them in that order stops the same time from counting as new
 * again.
 */
package cn.sellazo.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;

/**
 * 导航按钮
 */
public class NavigationChild extends LinearLayout {
    private LinearLayout rootView;
    private ImageView tabImage;
    private TextView tabText;
    private View msgView;
    private String msgValue;

    public NavigationChild(Context context) {
        super(context);
        // View.inflate with this as root attaches the layout to this view and returns the root, so
        // rootView is this object itself. getChildViewLayoutId is called here, during
        // construction, so an override runs before a subclass's own fields are set and must not
        // depend on them.
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    public NavigationChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    @SuppressLint("NewApi")
    public NavigationChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    /**
     * The layout returned by getChildViewLayoutId must contain all three ids; a missing one leaves
     * its field null and the matching setter throws.
     */
    private void initViews() {
        tabImage = (ImageView) rootView
                .findViewById(R.id.activity_main_navigation_bar_item_tab_image);
        tabText = (TextView) rootView
                .findViewById(R.id.activity_main_navigation_bar_item_tab_text);
        msgView = rootView
                .findViewById(R.id.activity_main_navigation_bar_item_tab_msg);
    }

    protected int getChildViewLayoutId() {
        return R.layout.activity_main_navigation_bar_item;
    }

    public void setClickEvent(OnClickListener onClickListener) {
        rootView.setOnClickListener(onClickListener);
    }

    public void setTabImage(int resId) {

        tabImage.setImageResource(resId);
    }

    public void setTabImage(Bitmap bitmap) {
        tabImage.setImageBitmap(bitmap);
    }

    public void setTabText(int stringId) {
        tabText.setText(stringId);
    }

    public void setTabText(String resId) {
        tabText.setText(resId);
    }

    /**
     * Takes a resolved colour value, not a colour resource id.
     */
    public void setTabTextColor(int value) {
        tabText.setTextColor(value);
    }

    /**
     * Shows the badge only when value is strictly later than the last time stored for this user;
     * an empty value changes nothing and keeps the previous msgValue. AppConfig.UserSession must be
     * set, since its id is part of the key.
     */
    public void setTabMsgStuts(String value) {
        if (StringUtils.isEmpty(value))
            return;
        msgValue = value;
        if (DateUtil.toMillis(DateUtil.parseDate(value)) > DateUtil.toMillis(DateUtil.parseDate(SpUtils.getString2(getContext(),"msgTime" + AppConfig.UserSession.getUserId(),"2017-01-01 01:01:01")))) {
            msgView.setVisibility(View.VISIBLE);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the badge and stores msgValue as the last seen time for the current user; if no value
     * has reached setTabMsgStuts yet, it writes back the stored time or the fixed default, so the
     * stored time never becomes empty.
     */
    public void setTabMsgStutsValue() {
        msgView.setVisibility(View.GONE);
        SpUtils.putString2(getContext(),"msgTime" + AppConfig.UserSession.getUserId(), StringUtils.isEmpty(msgValue) ? SpUtils.getString2(getContext(),"msgTime" + AppConfig.UserSession.getUserId(), "2017-01-01 01:01:01") : msgValue);
    }
}
