/*
 * View contract for the integral-order fragment; declares nothing beyond BaseView.
 */
package cn.sellazo.mvp.main.shop.order2.fragment.integralorder;

import cn.sellazo.framework.base.BaseView;

public interface IntegralOrderView extends BaseView{
}
