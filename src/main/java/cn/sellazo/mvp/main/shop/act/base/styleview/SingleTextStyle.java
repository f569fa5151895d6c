/*
 * Displays a fixed single-text layout. It looks up no views, inflateLayout only calls show(), and
 * setNotifView only calls invalidate().
 */
package cn.sellazo.mvp.main.shop.act.base.styleview;

import android.content.Context;

import cn.sellazo.R;
import cn.sellazo.mvp.main.shop.act.base.BaseAct;

/**
 * 单个文字的样式
 */
public class SingleTextStyle extends BaseAct {

	public SingleTextStyle(Context context) {
		super(context, R.layout.act_single_text);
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
