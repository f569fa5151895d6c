/*
 * Presenter for the shop order view that adds no behavior: processMessage and the onStart2 hook,
 * which the fragment calls from initViews, are both empty.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.shoporder;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

public class ShopOrderPresenter extends BasePresenter<ShopOrderView> {

    public ShopOrderPresenter(Context context, ShopOrderView view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {
    }

    @Override
    public void onStart2() {
    }
}
