/*
 * Draws a horizontally scrolling ruler of scaleCount ticks starting at minScale, with a fixed
 * indicator line at the horizontal centre. The inherited flingFactor is the pixel offset of the
 * ruler and is the only scroll state. layoutContent derives the tick spacing and the starting
 * offset. drawContent turns the offset into currentValue, reports it and paints the ticks. Touch
 * moves and Scroller flings both pass through onDragMove, which clamps flingFactor so that the
 * centre stays between the first and last tick.
 */
package cn.sellazo.framework.widget.rule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.sellazo.framework.base.view.BaseSRView;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.widget.rule.callback.OnValueChangeListener;

/**
 * 身高标尺控件
 */

public class HeightRuleView extends BaseSRView {

    /**
     * 单位宽度
     */
    private float unitWidth;
    /**
     * 默认滚动偏移量
     */
    private float defaultScrollOffset = 40;
    /**
     * 宽度
     */
    private float viewWidth;
    /**
     * 高度
     */
    private float viewHeight;
    /**
     * 竖线间距
     */
    private float defaultSpacing = 40;
    /**
     * 一共多少刻度
     */
    private int scaleCount = 260;
    /**
     * 文字宽度
     */
    private float textWidth;
    /**
     * 文字高度
     */
    private float textHeight;
    /**
     * 线条宽度
     */
    private float strokeWidth;
    /**
     * 需要首先显示的刻度
     */
    private int initialValue;
    /**
     * 当前指示的刻度值
     */
    private int currentValue;

    //刻度线画笔
    private Paint linePaint;
    //文字画笔
    private Paint textPaint;
    //指示器轨迹画笔
    private Paint indicatorPaint;
    /**
     * 每屏显示的刻度数
     */
    private int visibleTicks = 50;
    /**
     * 最小刻度
     */
    private int minScale = 40;
    /**
     * 总宽度
     */
    private float totalWidth;

    public HeightRuleView(Context context) {
        super(context);
    }

    public HeightRuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initResources(Context context) {
        //初始化一个 Scroller对象，用于模拟滚动的数据结构,构造为一个的Context
        scroller = new Scroller(context);
        //得到最小惯性滑动速度
        currentPage = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    //初始化画笔
    @Override
    protected void initData(Context context) {
        LogUtils.log("init初始化开始");
        //2  变为px
        strokeWidth = DensityUtils.dpToPx(getContext(), 2);
        //实线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#BBBBBB"));
        //红色刻度,画笔
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(Color.parseColor("#FF3B30"));
        indicatorPaint.setStrokeWidth(strokeWidth);
        //文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#030303"));
        LogUtils.log("初始化完成");
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // This runs on every redraw, so the listener is called on each frame even when the value
        // has not changed.
        notifyValueChanged(); //回调当前值
        //绘制最上横向刻度Path
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAlpha(255);
        // The top baseline runs from tick 0 to totalWidth, shifted left by the same offset as the
        // ticks.
        canvas.drawLine(0 - flingFactor, 0, totalWidth - flingFactor, 0, linePaint);
        linePaint.setStrokeWidth(strokeWidth / 2);
        for (int i = 0; i < scaleCount; i++) {
            //超出部分透明化显示
            if (minScale + i < currentValue - visibleTicks / 2 || minScale + i > currentValue + visibleTicks / 2) {
                linePaint.setAlpha((int) (255 * 0.35));
                textPaint.setAlpha((int) (255 * 0.35));
            } else {
                int difference = Math.abs(currentValue - (minScale + i));
                // The fade is linear inside the window. With visibleTicks 50 and a tick 5 away
                // from the centre, alpha = (25 - 5) / 25 = 0.8, so the paint alpha is (int) (255 *
                // 0.87) = 221.
                float alpha = (visibleTicks / 2 - difference) / (float) (visibleTicks / 2);
                linePaint.setAlpha((int) (255 * (0.35 + 0.65 * alpha)));
                textPaint.setAlpha((int) (255 * (0.35 + 0.65 * alpha)));
            }
            // Every tenth tick is drawn half the view height tall and gets a label, every fifth
            // tick is a third of the height, and all others are a quarter.
            if (i % 10 == 0) {
                //处理十位上的提示，
                canvas.drawLine(i * unitWidth - flingFactor, 0, i * unitWidth - flingFactor, viewHeight / 2, linePaint);
                //计算当前需要绘制文字（转化为String 计算）
                String text = minScale + i + "";
                textWidth = textPaint.measureText(text, 0, text.length());
                // The label is centred on its tick by its measured width, and its baseline sits at
                // the bottom edge of the view.
                canvas.drawText(text, i * unitWidth - flingFactor - textWidth / 2, viewHeight, textPaint);
            } else if (i % 5 == 0) {
                canvas.drawLine(i * unitWidth - flingFactor, 0, i * unitWidth - flingFactor, viewHeight / 3, linePaint);
            } else {
                //普通的刻度
                canvas.drawLine(i * unitWidth - flingFactor, 0, i * unitWidth - flingFactor, viewHeight / 4, linePaint);
            }
        }
        //绘制中间一条指示线
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, viewHeight, indicatorPaint);
    }

    private void notifyValueChanged() {
        //中间的值，加入偏移量
        currentValue = (int) ((flingFactor + viewWidth / 2) / unitWidth) + minScale;
        if (valueChangeListener != null)
            valueChangeListener.onValueChanged(currentValue);
    }

    @Override
    protected void layoutContent(int width, int height, int paddingLeft, int paddingTop) {
        viewWidth = width;
        viewHeight = height;
        //计算一下出大概的单位宽度   一个刻度间距 = 控件宽度 / 每屏显示的大概刻度数量（展示效果多为是50）
        unitWidth = viewWidth / visibleTicks;
        totalWidth = unitWidth * scaleCount;
        //初始化文本的高度，长度
        textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 15));
        textHeight = getFontHeight(textPaint);
        //文字宽度
        textWidth = textPaint.measureText(minScale + "", 0, (minScale + "").length());
        //计算flingFactor指定刻度的位置，并定格在中间
        if (initialValue >= minScale && initialValue <= (minScale + scaleCount)) {
            // The offset places initialValue under the centre line. For example, 170 with minScale
            // 40 gives 130 * 10 - 250 = 1050.
            flingFactor = (initialValue - minScale) * unitWidth - viewWidth / 2;
        } else {
            //指定当前指示值位置（最小值位置）
            flingFactor = -viewWidth / 2;
        }
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //优先停止动画
                scroller.forceFinished(true);
                // pageWidth holds the x position of the previous event, so each move uses only the
                // distance moved since then.
                pageWidth = eventX;
                pageHeight = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动就计算偏移量
                pageHeight = (pageWidth - eventX) / 2;
                onDragMove();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onDragEnd();
                // Returning false on release or cancel ends this view's handling of the gesture,
                // after any fling has been started.
                return false;
            default:
                break;
        }
        //获取点击的x坐标，位置
        pageWidth = eventX;
        return true;
    }

    /**
     * 按下时阻止父控件拦截事件，纵向移动明显大于横向移动时再允许父控件拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int eventX = (int) ev.getX();
        int eventY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //传递拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //当Y轴的滑动距离大于X轴的滑动距离的时候，交给父控件处理
                int detlaX = eventX - offsetX;
                int detlaY = eventY - offsetY;
                // offsetX and offsetY hold the previous event's coordinates, so the comparison
                // uses per-event deltas with a 2 px margin. Once the parent is allowed to
                // intercept, nothing blocks it again until the next ACTION_DOWN.
                if (Math.abs(detlaY) > (Math.abs(detlaX) + 2)) {
                    //允许父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        offsetX = eventX;
        offsetY = eventY;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 拖动滑动事件
     */
    @Override
    protected void onDragMove() {
        flingFactor += pageHeight;
        // This lower clamp puts tick 0 under the centre line.
        if (flingFactor < -viewWidth / 2) {
            //滑动到最左边的初始位置（最小刻度位置）
            flingFactor = -viewWidth / 2;
            scroller.forceFinished(true);
        }
        // This upper clamp puts the last tick (index scaleCount - 1) under the centre. With the
        // example numbers it gives 2600 - 10 - 250 = 2340, which reads (2340 + 250) / 10 + 40 =
        // 299. Stopping the scroller here ends a fling at either end.
        if (flingFactor > totalWidth - unitWidth - viewWidth / 2) {
            //表示到了最末尾（最大刻度位置）
            flingFactor = totalWidth - unitWidth - viewWidth / 2;
            scroller.forceFinished(true);
        }
        //重绘 刷新
        postInvalidate();
    }

    /**
     * 拖动松手事件
     */
    @Override
    protected void onDragEnd() {
        // Velocity is computed in pixels per second to match the units of the minimum fling
        // velocity.
        velocityTracker.computeCurrentVelocity(1000);
        //获取手指离开时的X方向 的速度
        float xVelocity = velocityTracker.getXVelocity();
        //达到一定的速度才允许
        if (Math.abs(xVelocity) > currentPage) {
            //开始惯性滚动
            scroller.fling(pageWidth, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * 处理惯性滚动
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            LogUtils.log("mScroller == null");
        }
        if (scroller.computeScrollOffset()) {
            //滚动未结束，取当前模拟滚动的x坐标
            int currentX = scroller.getCurrX();
            // Each scroller step is converted to a delta in the same way as a finger move, but
            // without halving. A leftward fling lowers currX, which raises flingFactor.
            pageHeight = pageWidth - currentX;
            onDragMove();
            pageWidth = currentX;
        }
    }

    private OnValueChangeListener valueChangeListener;

    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setMinScaleAndTotal(int minScale, int scaleCount, int currentValue) {
        this.minScale = minScale;
        this.scaleCount = scaleCount;
        this.initialValue = currentValue;
        // This redraws with the new minScale and scaleCount, but the offset and initialValue are
        // not recalculated here.
        postInvalidate();
    }
}
