/*
 * Builds one navigation tab with an icon, a label and a small count badge, inflated from its own
 * layout; setters change the icon, label text, size and colour, set the click listener, and show
 * or hide the badge from a number.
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

/**
 * 导航按钮
 */
public class NumNavigationChild extends LinearLayout {
    private LinearLayout rootView;
    private ImageView tabImage;
    private TextView tabText;
    private TextView spotText;

    public NumNavigationChild(Context context) {
        super(context);
        // inflate returns this view as root with the layout attached, so rootView is this object;
        // the layout must hold the three ids read in initViews.
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    public NumNavigationChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    @SuppressLint("NewApi")
    public NumNavigationChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    private void initViews() {
        tabImage = (ImageView) rootView
                .findViewById(R.id.activity_shop_mine_navigation_bar_item_tab_image);
        tabText = (TextView) rootView
                .findViewById(R.id.activity_shop_mine_navigation_bar_item_tab_text);
        spotText = (TextView) rootView
                .findViewById(R.id.activity_shop_mine_navigation_bar_item_tab_spot);
    }

    /**
     * Zero hides the badge; any other value shows it, capped at the text "99+" above 99. Example:
     * 7 shows "7", 150 shows "99+", and a negative number such as -3 is shown as "-3".
     */
    public void setSpotNum(int value) {
        if (value == 0)
            spotText.setVisibility(View.GONE);
        else {
            if (value > 99)
                spotText.setText("99+");
            else
                spotText.setText(value + "");
            spotText.setVisibility(View.VISIBLE);
        }
    }

    protected int getChildViewLayoutId() {
        return R.layout.activity_shop_mine_num_navigation_bar_item;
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
     * TextView.setTextSize(float) reads the value in scaled pixels.
     */
    public void setTabSize(float value) {
        tabText.setTextSize(value);
    }

    /**
     * Expects a colour value, not a resource id.
     */
    public void setTabTextColor(int value) {
        tabText.setTextColor(value);
    }

}
