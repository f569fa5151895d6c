/*
 * View contract for the order list; adds nothing to BaseView.
 */
package cn.sellazo.mvp.main.shop.order2;

import cn.sellazo.framework.base.BaseView;

public interface Order2View extends BaseView{
}
