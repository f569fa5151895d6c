/*
 * Abstract base that adds paging and scrolling state to SupportView and measures itself so an open
 * dimension follows an exact one. Its constructors only pass through, so initResources and
 * initData from SupportView run during super(). Width and height are computed independently. A
 * dimension given EXACTLY keeps its size; an open one takes the other exact size minus that side's
 * padding plus its own padding, or else the suggested minimum plus padding, capped by any AT_MOST
 * limit.
 */
package cn.sellazo.framework.base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.widget.Scroller;

public abstract class BaseSRView extends SupportView {
    /**
     * Scroller to help scroll view.
     */
    protected Scroller scroller;
    /**
     * Tracks the velocity of the touch movement.
     */
    protected VelocityTracker velocityTracker;
    protected int pageWidth;
    protected int pageHeight;
    protected int currentPage;
    protected float flingFactor;
    /**
     * These initializers run after the SupportView constructor has returned, so a value a subclass
     * assigns to offsetX or offsetY in initResources or initData is reset to 0 here.
     */
    protected int offsetX = 0;
    protected int offsetY = 0;
    public BaseSRView(Context context) {
        super(context);
    }

    public BaseSRView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSRView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec, heightMeasureSpec),
                measureHeight(widthMeasureSpec, heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightPadding = heightSize - getPaddingTop() - getPaddingBottom();
        heightPadding = heightPadding < 0 ? 0 : heightPadding;
        float result = 0.0f;
        if (widthMode == MeasureSpec.EXACTLY) {// 具体数值模式或精确模式
            result = widthSize;// 宽度即为指定的尺寸大小
        } else {
            if (heightMode == MeasureSpec.EXACTLY) {  //高度 EXACTLY
                //保持纵横比的计算
                result = heightPadding + getPaddingLeft() + getPaddingRight();   //那么此时的宽度应该为 heightPadding（当且仅当为精确模式时） ，再加上左右边距即可
            } else { //高度度AT_MOST或UNSPECIFIED
                // When neither dimension is exact, the width is the padding plus
                // getSuggestedMinimumWidth, which takes the larger of the view's minimum width and
                // its background's minimum width.
                result = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, widthSize);
            }
        }
        return (int) Math.ceil(result);
    }

    private int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthPadding = widthSize - getPaddingLeft() - getPaddingRight();
        // Clamped to 0 so horizontal padding wider than the width spec cannot give a negative
        // height.
        widthPadding = widthPadding < 0 ? 0 : widthPadding;
        float result = 0.0f;
        if (heightMode == MeasureSpec.EXACTLY) {
            result = heightSize;
        } else {
            if (widthMode == MeasureSpec.EXACTLY) {
                result = widthPadding + getPaddingTop() + getPaddingBottom();
            } else {
                result = getPaddingTop() + getPaddingBottom() + getSuggestedMinimumHeight();
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, heightSize);
            }
        }
        return (int) Math.ceil(result);
    }

    /**
     * Declared here for subclasses; nothing in this class calls onDragMove or onDragEnd.
     */
    protected abstract void onDragMove();

    protected abstract void onDragEnd();
}
