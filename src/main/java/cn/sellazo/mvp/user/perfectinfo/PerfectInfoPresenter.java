/*
 * Presenter for the profile-completion activity. onStart2 and processMessage are empty, so it
 * holds only the context and view it passes to BasePresenter.
 */
package cn.sellazo.mvp.user.perfectinfo;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

/**
 * 完善信息
 */
public class PerfectInfoPresenter extends BasePresenter<PerfectInfoView> {
    /** 构造函数
     * @param context   上下文
     * @param view  View
     */
    public PerfectInfoPresenter(Context context, PerfectInfoView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {

    }

    @Override
    protected void processMessage(Message msg) {

    }
}
