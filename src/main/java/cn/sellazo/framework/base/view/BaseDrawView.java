/*
 * Maps SupportView's lifecycle hooks onto three simpler ones for subclasses. initResources calls
 * init, initData does nothing, and layoutContent passes the new and old sizes to
 * onViewSizeChanged. The text helpers only forward to SupportView's getFontHeight and
 * measureTextWidth.
 */
package cn.sellazo.framework.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 描述：自绘 View 的基类。子类在 init 中准备画笔，在 drawContent 中绘制，在 onViewSizeChanged 中按尺寸计算。
 */
public abstract class BaseDrawView extends SupportView {

    public BaseDrawView(Context context) {
        super(context);
    }

    public BaseDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract void init(Context context);

    /**
     * Empty by default, so a subclass overrides it only when it must recompute values from the
     * view size.
     */
    protected void onViewSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    @Override
    protected void initResources(Context context) {
        init(context);
    }

    /**
     * Left empty so that subclasses need to supply only init; a subclass can still override it.
     */
    @Override
    protected void initData(Context context) {
    }

    @Override
    protected void layoutContent(int width, int height, int oldWidth, int oldHeight) {
        onViewSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * getTextHeight and measureTextHeight both return getFontHeight(paint), so they always give
     * the same value.
     */
    protected float getTextHeight(Paint paint) {
        return getFontHeight(paint);
    }

    protected float measureTextHeight(Paint paint) {
        return getFontHeight(paint);
    }

    protected float getTextWidth(Paint paint, String text) {
        return measureTextWidth(paint, text);
    }
}
