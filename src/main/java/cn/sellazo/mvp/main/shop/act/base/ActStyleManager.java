/*
 * Base for screens built from reusable style views. The constructor turns the given ActStyle
 * values into view instances, keeping one list per kind. Subclasses attach and fill those views,
 * and getStyleView fetches one by kind and position. resetAllViews calls reset on every instance,
 * and subclasses supply setData and refresh.
 */
package cn.sellazo.mvp.main.shop.act.base;

import android.content.Context;
import android.view.View;

import cn.sellazo.mvp.main.shop.act.base.styleview.GridViewProductStyle;
import cn.sellazo.mvp.main.shop.act.base.styleview.ImageBannerStyle;
import cn.sellazo.mvp.main.shop.act.base.styleview.LeftOneRightTwoImage;
import cn.sellazo.mvp.main.shop.act.base.styleview.SingleImageStyle;
import cn.sellazo.mvp.main.shop.act.base.styleview.SingleTextStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class ActStyleManager {

	/**
	 * Left null here; subclasses assign it after this constructor returns, as ProductActView does.
	 */
	protected ActStylePresenter presenter;

	protected List<ImageBannerStyle> imageBannerStyles = new ArrayList<ImageBannerStyle>();

	protected List<GridViewProductStyle> gridViewStyles = new ArrayList<GridViewProductStyle>();

	protected List<LeftOneRightTwoImage> leftOneRightTwoStyles = new ArrayList<LeftOneRightTwoImage>();

	protected List<SingleImageStyle> singleImageStyles = new ArrayList<SingleImageStyle>();

	protected List<SingleTextStyle> singleTextStyles = new ArrayList<SingleTextStyle>();

	/**
	 * Also assigned only by subclasses; nothing in this class reads it.
	 */
	protected View rootView;

	protected Context context;

	public ActStyleManager(Context context, ActStyle ... actStyle) {
		this.context = context;
		// Each occurrence adds one view in argument order, so duplicates are allowed. For example,
		// GRIDVIEW_STYLE_PRODUCT, ACT_STYLE_IMAGEBANNER, GRIDVIEW_STYLE_PRODUCT gives two grid
		// views and one banner. getStyleView(GRIDVIEW_STYLE_PRODUCT, 1) then returns the second
		// grid view.
		for (int i = 0; i < actStyle.length; i++) {
			if(actStyle[i]==ActStyle.ACT_STYLE_IMAGEBANNER){
				imageBannerStyles.add(new ImageBannerStyle(context));
			}else if(actStyle[i]==ActStyle.GRIDVIEW_STYLE_PRODUCT){
				gridViewStyles.add(new GridViewProductStyle(context));
			}else if(actStyle[i]==ActStyle.LEFT_ONE_RIGHT_TWO_STYLE){
				leftOneRightTwoStyles.add(new LeftOneRightTwoImage(context));
			}else if(actStyle[i]==ActStyle.SINGLE_IMAGE_STYLE){
				singleImageStyles.add(new SingleImageStyle(context));
			}else if(actStyle[i]==ActStyle.SINGLE_TEXT_STYLE){
				singleTextStyles.add(new SingleTextStyle(context));
			}
		}
	}

	/**
	 * index counts only views of the given kind. A null style matches no branch and returns null,
	 * and an index at or past that list's size throws IndexOutOfBoundsException.
	 */
	public View getStyleView(ActStyle actStyle,int index) {
		View view = null;
		if(actStyle==ActStyle.ACT_STYLE_IMAGEBANNER){
			view = imageBannerStyles.get(index);
		}else if(actStyle==ActStyle.GRIDVIEW_STYLE_PRODUCT){
			view = gridViewStyles.get(index);
		}else if(actStyle==ActStyle.LEFT_ONE_RIGHT_TWO_STYLE){
			view = leftOneRightTwoStyles.get(index);
		}else if(actStyle==ActStyle.SINGLE_IMAGE_STYLE){
			view = singleImageStyles.get(index);
		}else if(actStyle==ActStyle.SINGLE_TEXT_STYLE){
			view = singleTextStyles.get(index);
		}
		return view;
	}


	public abstract ActStyleManager setData(Object obj);

	public abstract ActStyleManager refresh(Object obj);

	/**
	 * Walks all five lists in a fixed kind order and calls reset on each instance. Empty lists are
	 * skipped without error.
	 */
	protected void resetAllViews() {
		for (int i = 0; i < imageBannerStyles.size(); i++) {
			imageBannerStyles.get(i).reset();
		}
		for (int i = 0; i < gridViewStyles.size(); i++) {
			gridViewStyles.get(i).reset();
		}
		for (int i = 0; i < leftOneRightTwoStyles.size(); i++) {
			leftOneRightTwoStyles.get(i).reset();
		}
		for (int i = 0; i < singleImageStyles.size(); i++) {
			singleImageStyles.get(i).reset();
		}
		for (int i = 0; i < singleTextStyles.size(); i++) {
			singleTextStyles.get(i).reset();
		}
	}

	public void onStart(){

	};

	public void onStop(){};

}
