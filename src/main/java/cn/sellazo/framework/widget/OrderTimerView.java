/*
 * Shows an order's remaining time as hours and minutes and counts it down once a second on a
 * main-thread Handler. start stores the time and listener and posts the first tick; each tick
 * formats the time, subtracts one second and posts the next, until the time runs out and onFinish
 * is called. stop and detaching from the window both end the chain of ticks.
 */
package cn.sellazo.framework.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.StringUtils;

public class OrderTimerView extends LinearLayout {

    private LinearLayout rootView;
    private TextView timerText;
    private TextView subTitleText;

    private OnFinishListener callback;
    /**
     * Milliseconds still to count down; it drops by 1000 per tick.
     */
    private long remainingMillis = 0;
    /**
     * start() sets this back to true; once stop() has run, every later tick does nothing until
     * the next start().
     */
    private boolean running = true;

    /**
     * hours and minutes, with their two-digit texts, are scratch values recomputed on every tick.
     */
    private int hours = 0;
    private String hoursText = "00";

    private int minutes = 0;
    private String minutesText = "00";

    public OrderTimerView(Context context) {
        super(context);

        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    public OrderTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    public OrderTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = (LinearLayout) View.inflate(context, getChildViewLayoutId(), this);
        initViews();
    }

    protected int getChildViewLayoutId() {
        return R.layout.activity_order_remaining_time;
    }

    private void initViews() {
        timerText = (TextView) rootView
                .findViewById(R.id.activity_order_remaining_time_text);
        subTitleText = (TextView) rootView
                .findViewById(R.id.activity_order_remaining_time_subtitle);
    }

    public OrderTimerView start(long remainingTime, OnFinishListener callback) {
        this.callback = callback;
        remainingMillis = remainingTime;
        running = true;
        // Clearing pending ticks first keeps a second start call from running two chains at once,
        // which would count down twice as fast.
        timerHandler.removeMessages(0);
        timerHandler.sendEmptyMessage(0);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only pending ticks are dropped; attaching again does not resume the countdown until
        // start is called.
        timerHandler.removeMessages(0);
    }

    private Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (running) {
                        // At zero or below the handler shows zero time, calls the listener and
                        // posts no further tick, so the chain ends here.
                        if (remainingMillis <= 0) {
                            timerText.setText("剩余：00小时00分");
                            if (null != callback) {
                                callback.onFinish();
                            }
                        } else {
                            // Example: 5,430,000 ms gives hours 1 and minutes 90 - 60 = 30, shown
                            // as 01小时30分; seconds are dropped, so the minute text changes only
                            // once every 60 ticks.
                            hours = (int) (remainingMillis / (1000 * 60 * 60));
                            minutes = (int) ((remainingMillis / (1000 * 60)) - hours * 60);
                            if (hours < 10) {
                                hoursText = "0" + hours;
                            } else
                                hoursText = "" + hours;
                            if (minutes < 10) {
                                minutesText = "0" + minutes;
                            } else
                                minutesText = "" + minutes;

                            timerText.setText("剩余：" + hoursText + "小时" + minutesText + "分");
                            remainingMillis = remainingMillis - 1000;
                            timerHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
            }
        }

    };

    public void stop() {
        // Only clears the flag; the already posted tick still arrives, finds running false and
        // posts nothing more.
        running = false;
    }

    public void setTextSize(int size) {
        timerText.setTextSize(size);
    }

    public void setTextColor(int color) {
        timerText.setTextColor(color);
    }

    /**
     * An empty content hides the subtitle rather than showing blank text.
     */
    public void setSubTitle(String content) {
        if (StringUtils.isEmpty(content)) {
            subTitleText.setVisibility(View.GONE);
        } else {
            subTitleText.setVisibility(View.VISIBLE);
            subTitleText.setText(content);;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
