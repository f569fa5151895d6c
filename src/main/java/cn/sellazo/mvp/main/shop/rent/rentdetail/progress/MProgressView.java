/*
 * Four-stage step bar for refund progress, where each stage is a tab whose background stays gray
 * until setStep marks it red. The constructors inflate the layout into this view, and those that
 * take attributes look up the tabs by id. On its first size change the view reports a length,
 * derived from its width, to an optional listener. The progress screen uses that length to size a
 * separate line view.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.progress;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.DensityUtils;

public class MProgressView extends LinearLayout {
    private LinearLayout contentView;
    private TextView tab1, tab2, tab3, tab4;
    private TextView tabLine1, tabLine2, tabLine3, tabLine4;
    private int step = 1;

    /**
     * Cleared on the first size change, so the length is reported only once, even if the view is
     * resized later.
     */
    private boolean layoutPending = true;
    private OnSizeChangeListener sizeChangeListener;

    public MProgressView(Context context) {
        super(context);
        contentView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
    }

    public MProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // View.inflate with this as root attaches the layout's children here and returns this
        // view, so contentView is this view itself.
        contentView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        bindViews(context, attrs);
    }

    public MProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contentView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        bindViews(context, attrs);
    }

    private void bindViews(Context context, AttributeSet attrs) {
        tab1 = (TextView) contentView.findViewById(R.id.tvTab1);
        tab2 = (TextView) contentView.findViewById(R.id.tvTab2);
        tab3 = (TextView) contentView.findViewById(R.id.tvTab3);
        tab4 = (TextView) contentView.findViewById(R.id.tvTab4);

        tabLine1 = (TextView) contentView.findViewById(R.id.tvTabL1);
        tabLine2 = (TextView) contentView.findViewById(R.id.tvTabL2);
        tabLine3 = (TextView) contentView.findViewById(R.id.tvTabL3);
        tabLine4 = (TextView) contentView.findViewById(R.id.tvTabL4);

        resetTabs();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (layoutPending) {
            layoutPending = false;
            // w / 4 is integer division, done before the float subtraction. For example, with w =
            // 1080 and dip2px returning 60, lineWidth is 270 - 60 = 210 and length is 1080 - 210 =
            // 870.
            final float lineWidth = w / 4 - DensityUtils.dip2px(getContext(), 20.0F);
            final int length = (int) (w - lineWidth);
            if (null != sizeChangeListener)
                sizeChangeListener.onSizeChange(length);
        }
    }

    protected int getChildViewLayoutId() {
        return R.layout.activity_shop_renting_progress_view;
    }

    public void setStep(int step) {
        // Each call first resets all tabs to gray and then colors a prefix of them. Step 1 marks
        // two tabs red, step 2 marks three and step 3 marks all four, while any other value leaves
        // all of them gray.
        this.step = step;

        resetTabs();
        if (step == 1) {
            tab1.setBackgroundResource(R.drawable.bg_red);
            tab2.setBackgroundResource(R.drawable.bg_red);
        } else if (step == 2) {
            tab1.setBackgroundResource(R.drawable.bg_red);
            tab2.setBackgroundResource(R.drawable.bg_red);
            tab3.setBackgroundResource(R.drawable.bg_red);
        } else if (step == 3) {
            tab1.setBackgroundResource(R.drawable.bg_red);
            tab2.setBackgroundResource(R.drawable.bg_red);
            tab3.setBackgroundResource(R.drawable.bg_red);
            tab4.setBackgroundResource(R.drawable.bg_red);
        }
    }

    private void resetTabs() {
        tab1.setBackgroundResource(R.drawable.bg_gray);
        tab2.setBackgroundResource(R.drawable.bg_gray);
        tab3.setBackgroundResource(R.drawable.bg_gray);
        tab4.setBackgroundResource(R.drawable.bg_gray);
    }

    public void setOnSizeChange(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    interface OnSizeChangeListener {
        void onSizeChange(int lineWidth);
    }
}
