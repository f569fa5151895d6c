/*
 * Callback a step fragment uses to tell its host that it has finished.
 */
package cn.sellazo.mvp.user.perfectinfo;

/**
 * 切换步骤
 */
public interface StepChangeListener {
    void onStepChanged(int step);
}
