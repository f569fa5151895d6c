/*
 * Presenter for the recharge screen that passes the context and view to BasePresenter and leaves
 * both its start hook and its message handler empty.
 */
package cn.sellazo.mvp.main.healthv3.wabao.recharge;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

public class RechargePresenter extends BasePresenter<RechargeView> {

    public RechargePresenter(Context context, RechargeView view)
    {
        super(context, view);

    }

    @Override
    public void onStart2()
    {
        
    }

    @Override
    protected void processMessage(Message msg)
    {
        
    }

}
