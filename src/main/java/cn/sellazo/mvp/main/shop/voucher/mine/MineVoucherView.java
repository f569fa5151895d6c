package cn.sellazo.mvp.main.shop.voucher.mine;

import cn.sellazo.framework.base.BaseView;

/**
 * 我的优惠券页面View：标签和分页都由页面自己管理
 */
public interface MineVoucherView extends BaseView {
}
