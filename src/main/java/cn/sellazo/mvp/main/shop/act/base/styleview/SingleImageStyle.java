/*
 * Displays a fixed single-image layout. It has no views to look up, inflateLayout only calls
 * show(), and setNotifView only calls invalidate(); the other overrides do nothing.
 */
package cn.sellazo.mvp.main.shop.act.base.styleview;

import android.content.Context;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.act.base.BaseAct;

/**
 * 单个图片的样式
 */
public class SingleImageStyle extends BaseAct {

    public SingleImageStyle(Context context) {
        super(context, R.layout.act_single_image_mar_5);
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setTopView(int... params) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void setNotifView() {
        invalidate();
    }

    public void inflateLayout() {
        show();
    }
}
