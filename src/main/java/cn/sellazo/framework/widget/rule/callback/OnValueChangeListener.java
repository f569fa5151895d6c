package cn.sellazo.framework.widget.rule.callback;

/**
 * @desc 回调当前刻度线的值
 */
public interface OnValueChangeListener {
    /**
     * 值改变时候
     *
     * @param value
     */
    void onValueChanged(int value);
}
