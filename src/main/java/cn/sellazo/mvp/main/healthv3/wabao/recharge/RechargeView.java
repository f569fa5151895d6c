/*
 * View contract for the recharge screen that adds nothing to BaseView.
 */
package cn.sellazo.mvp.main.healthv3.wabao.recharge;

import cn.sellazo.framework.base.BaseView;

public interface RechargeView extends BaseView {
	
}
