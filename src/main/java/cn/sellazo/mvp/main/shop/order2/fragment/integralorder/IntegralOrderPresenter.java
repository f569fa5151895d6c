/*
 * Presenter for the integral-order fragment. It passes the context and view to BasePresenter and
 * leaves onStart2 and processMessage empty, so it adds no behavior.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.integralorder;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

public class IntegralOrderPresenter extends BasePresenter<IntegralOrderView> {

    public IntegralOrderPresenter(Context context,IntegralOrderView viewDelegate) {
        super(context,viewDelegate);
    }


    @Override
    public void onStart2() {

    }

    @Override
    protected void processMessage(Message msg)
    {

    }

}
