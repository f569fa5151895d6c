/*
 * Empty view contract that lets ActStylePresenter take a style manager as its view.
 */
package cn.sellazo.mvp.main.shop.act.base;

import cn.sellazo.framework.base.BaseView;

public interface ActStyleView extends BaseView{
	
	
}
