/*
 * Abstract base view whose constructors call initResources and then initData, so subclasses load
 * resources before building data. Drawing and resizing are forwarded to drawContent and
 * layoutContent. It also offers text-measuring helpers and switches this view between software and
 * hardware layers outside edit mode.
 */
package cn.sellazo.framework.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.sellazo.framework.utils.LogUtils;

public abstract class SupportView extends View {

    public SupportView(Context context) {
        super(context);
        // Both calls run inside the View constructor chain, before any subclass field
        // initializers, so a subclass field set here is overwritten if it has its own initializer.
        initResources(context);
        initData(context);
        LogUtils.log("SupportView1");
    }

    public SupportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
        initData(context);
        LogUtils.log("SupportView2");
    }

    public SupportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
        initData(context);
        LogUtils.log("SupportView3");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    protected float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // descent minus ascent gives the full text height because ascent is negative; the result
        // is rounded up to whole pixels.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    protected float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text, 0, text.length());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutContent(w, h, oldw, oldh);
    }

    @SuppressLint("NewApi")
    protected void setLayerToSW(View v) {
        // v is only checked for edit mode; the layer type is set on this view.
        if (!v.isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @SuppressLint("NewApi")
    protected void setLayerToHW(View v) {
        if (!v.isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
    }


    protected abstract void layoutContent(int width, int height, int oldWidth, int oldHeight);

    protected abstract void initData(Context context);

    protected abstract void drawContent(Canvas canvas);

    protected abstract void initResources(Context context);
}
