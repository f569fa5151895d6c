/*
 * Contract that lets the presenter reach the activity's ViewPager to install its adapter.
 */
package cn.sellazo.mvp.main.healthv2.usexplain;

import android.support.v4.view.ViewPager;

import cn.sellazo.framework.base.BaseView;

public interface UsexplainView extends BaseView {
    ViewPager getViewPager();
}
