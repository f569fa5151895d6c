/*
 * Kinds of style view that ActStyleManager can build, with one list kept per kind.
 */
package cn.sellazo.mvp.main.shop.act.base;

public enum ActStyle {
	ACT_STYLE_IMAGEBANNER,
	GRIDVIEW_STYLE_PRODUCT,
	LEFT_ONE_RIGHT_TWO_STYLE,
	SINGLE_IMAGE_STYLE,
	SINGLE_TEXT_STYLE,
}
