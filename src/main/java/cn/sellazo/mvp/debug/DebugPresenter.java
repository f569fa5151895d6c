/*
 * Presenter for the debug screen. Its only action, openShopMine, opens MineVoucherActivity with a
 * left animation; start-up and message handling do nothing.
 */
package cn.sellazo.mvp.debug;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.main.shop.voucher.mine.MineVoucherActivity;

/**
 * 描述：调试页，按钮打开商城里“我的”优惠券页
 */
public class DebugPresenter extends BasePresenter<DebugView> {

    public DebugPresenter(Context context, DebugView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
    }

    public void openShopMine() {
        jumpTo(MineVoucherActivity.class, null, AnimaType.LEFT);
    }

    @Override
    protected void processMessage(Message msg) {
    }
}
