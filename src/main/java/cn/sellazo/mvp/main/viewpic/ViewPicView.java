package cn.sellazo.mvp.main.viewpic;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.sellazo.framework.base.BaseView;

/**
 * 大图显示页面的View接口
 */
public interface ViewPicView extends BaseView {
    /** 显示大图的ViewPager **/
    ViewPager getViewPager();
    /** 页面根布局，用于弹出Snackbar **/
    View getRootView();
}
