/*
 * Wraps a CountDownTimer that writes the remaining seconds into a TextView on each tick and then
 * calls an optional finish listener. Construct it, optionally set the listener, then call start.
 */
package cn.sellazo.framework.utils.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * <pre>
 *     desc   : 倒计时（获取验证码按钮）
 * </pre>
 */
public class CountDownHelper {

    public interface OnFinishListener {
        void onFinish();
    }

    private final CountDownTimer timer;
    private OnFinishListener listener;

    /**
     * @param textView 显示倒计时的控件
     * @param max      总秒数
     * @param interval 间隔秒数
     */
    public CountDownHelper(final TextView textView, int max, int interval) {
        // 多加一点时间，保证第一次 onTick 显示的是 max 秒
        timer = new CountDownTimer(max * 1000L + 100, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With max 60 the timer starts at 60100 ms, and 60100 / 1000 shows 60.
                textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // The listener is read when the timer ends, so it may be set after start. The text
                // stays as the last tick left it.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        timer.start();
    }
}
