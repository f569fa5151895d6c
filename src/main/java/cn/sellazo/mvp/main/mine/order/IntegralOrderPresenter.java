/*
 * Reads the int extra "ordertype" from the presenter's intent in onStart2, using 0 when it is
 * absent. initDialog later hands that value to the view as the pager index to show.
 */
package cn.sellazo.mvp.main.mine.order;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

public class IntegralOrderPresenter extends BasePresenter<IntegralOrderView> {

    private int orderType;
    public IntegralOrderPresenter(Context context, IntegralOrderView v) {
        super(context, v);
    }

    @Override
    public void onStart2() {
        orderType = intent.getIntExtra("ordertype",0);
    }

    public void initDialog() {
        view.setCurrentTab(orderType);
    }
    @Override
    protected void processMessage(Message msg) {

    }
}
