/*
 * An immutable pair of a voucher type and a count. Both values are set once in the constructor and
 * are only read afterwards.
 */
package cn.sellazo.mvp.main.shop.voucher.mine.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 某类优惠券数量事件（RxBus）
 */
public class VoucherNumBean extends SerModel {

    private int type;
    private int num;

    public VoucherNumBean(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
