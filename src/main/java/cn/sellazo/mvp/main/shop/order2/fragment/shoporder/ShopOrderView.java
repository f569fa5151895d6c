/*
 * View contract for the shop order screen; it adds nothing to BaseView.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.shoporder;

import cn.sellazo.framework.base.BaseView;

public interface ShopOrderView extends BaseView {

}
