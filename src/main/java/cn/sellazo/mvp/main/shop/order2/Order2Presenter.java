/*
 * Presenter for the order list activity. It only hands the context and view to BasePresenter, and
 * its start and message hooks are empty.
 */
package cn.sellazo.mvp.main.shop.order2;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

public class Order2Presenter extends BasePresenter<Order2View> {

    public Order2Presenter(Context context,Order2View viewDelegate) {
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
