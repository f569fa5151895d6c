/*
 * Wraps a label and a separate coloured view from an inflated layout as one clickable item;
 * callers set the text, its size and colours, show or hide the coloured view, and attach a click
 * listener.
 */
package cn.sellazo.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;

public class SwitchView extends LinearLayout {
    private LinearLayout rootView;
    private TextView textView;
    private View bgView;

    public SwitchView(Context context) {
        super(context);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    @SuppressLint("NewApi")
    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    private void initViews() {
        bgView = rootView.findViewById(R.id.product_detail_switch_layout_view);
        textView = (TextView) rootView
                .findViewById(R.id.product_detail_switch_layout_text);
    }

    protected int getChildViewLayoutId() {
        return R.layout.activity_product_detail_switch;
    }

    public void setClickEvent(OnClickListener onClickListener) {
        rootView.setOnClickListener(onClickListener);
    }

    /**
     * Empty or null text is ignored and the previous text stays.
     */
    public void setText(String value) {
        if (!StringUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    /**
     * Returns the TextView itself, not its text.
     */
    public TextView getText() {
        return textView;
    }

    /**
     * Changes only the coloured view; the label stays visible.
     */
    public void setVis(int visibility) {
        bgView.setVisibility(visibility);
    }

    /**
     * color is a colour resource id, resolved through the context's resources and applied to both
     * the text and the coloured view, unlike setBgColor, which sets only the background.
     */
    public void setTextColor(int color) {
        textView.setTextColor(getContext().getResources().getColor(color));
        bgView.setBackgroundColor(getContext().getResources().getColor(color));
    }

    public void setBgColor(int color) {
        bgView.setBackgroundColor(getContext().getResources().getColor(color));
    }

    /**
     * TextView.setTextSize(float) reads the int as scaled pixels.
     */
    public void setTextSize(int value) {
        textView.setTextSize(value);
    }
}
