/*
 * A presenter with no behaviour of its own. onStart2 and processMessage are both empty, so this
 * page holds no data and handles no messages here.
 */
package cn.sellazo.mvp.main.shop.voucher.mine;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;

/**
 * 我的优惠券：三个标签页各自加载列表，这里没有自己的数据
 */
public class MineVoucherPresenter extends BasePresenter<MineVoucherView> {

    public MineVoucherPresenter(Context context, MineVoucherView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
    }

    @Override
    protected void processMessage(Message msg) {
    }
}
