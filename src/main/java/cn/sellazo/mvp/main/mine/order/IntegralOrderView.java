/*
 * Lets the presenter move the order pager to a page index.
 */
package cn.sellazo.mvp.main.mine.order;

import cn.sellazo.framework.base.BaseView;

public interface IntegralOrderView extends BaseView {
    public void setCurrentTab(int i);
}
