/*
 * Base for style blocks that are themselves LinearLayouts. The constructor inflates the given
 * layout into the block, lets the subclass find its views and attach listeners, then hides the
 * block. Every block therefore starts GONE until show is called, and reset hides it again. Two
 * helpers size child views.
 */
package cn.sellazo.mvp.main.shop.act.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.DensityUtils;

public abstract class BaseAct extends LinearLayout{

	protected Context context;

	protected int layoutId;

	protected View contentView;

	public BaseAct(Context context, int layoutId) {
		super(context);
		this.context = context;
		this.layoutId = layoutId;
		// findViews and initListeners run inside this super constructor, before the subclass's
		// field initializers. Any field they assign that also has an initializer is overwritten
		// once the constructor returns.
		inflateLayout();
		hide();
	}

	private void inflateLayout() {
		LayoutInflater.from(context).inflate(layoutId, this, true);
		findViews();
		initListeners();
	}

	protected void hide() {
		this.setVisibility(View.GONE);
	}

	protected void show() {
		this.setVisibility(View.VISIBLE);
	}

	public void reset() {
		hide();
	}

	public abstract void findViews();

	public abstract void setNotifView();

	public abstract void setTopView(int... v);

	public abstract void initListeners();

	protected LayoutParams createLayoutParams(int width, int height, View view) {
		LayoutParams layoutParams = null;
		// With a null view, the result is MATCH_PARENT in both directions and width and height are
		// ignored. Otherwise, the width by height params are also set on the view.
		if (view == null) {
			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		} else {
			layoutParams = new LayoutParams(width, height);
			view.setLayoutParams(layoutParams);
		}
		return layoutParams;
	}

	/**
	 * 
	 * @param padding       屏幕左右padding
	 * @param column        每行多少个
	 */
	protected int computeItemWidth(float padding, float ratio_w, float ratio_h, int column) {
		// Takes the screen width minus the dp padding converted to pixels, splits it per column,
		// then divides by ratio_w/ratio_h. With a 1080 px width, 60 px padding, 2 columns and a
		// 2:1 ratio, the result is (1080-60)/2/2 = 255. A zero ratio_w gives Integer.MAX_VALUE
		// after the cast, and a zero ratio_h gives 0.
		return (int) ((float) (AppConfig.screenWidth - DensityUtils.dp2px(getContext(), padding)) / column / (ratio_w / ratio_h));
	}
}
