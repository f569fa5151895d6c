/*
 * A presenter for the two-tab screen. It does no startup work and handles no messages; its one
 * action opens the records activity.
 */
package cn.sellazo.mvp.main.healthv3.wabao;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.main.healthv3.wabao.getrecord.GetRecordActivity;

public class WaBaoPresenter extends BasePresenter<WaBaoView> {

    public WaBaoPresenter(Context context, WaBaoView view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {
    }

    @Override
    public void onStart2() {
    }

    public void initDialog() {
        // Starts GetRecordActivity with no extras, using the left-side transition.
        jumpTo(GetRecordActivity.class,null,AnimaType.LEFT);
    }
}
