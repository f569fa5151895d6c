/*
 * View contract for the guide screen, exposing its ViewPager and a LinearLayout for a presenter to
 * drive.
 */
package cn.sellazo.mvp.app.guide;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.BaseView;

/**
 * 描述：引导页
 */
public interface GuideView extends BaseView {
    ViewPager getPager();

    LinearLayout getDotLayout();
}
