/*
 * Abstract base for a horizontally draggable chart view. Construction creates a Scroller and reads
 * the minimum fling velocity before the subclass's initView runs, and each draw paints background,
 * data and foreground in that order. dispatchTouchEvent first keeps the parent from intercepting a
 * gesture and lets it take over again once the finger moves mostly vertically. onTouchEvent then
 * turns horizontal moves into deltaX and calls onDragMove, and calls onDragEnd on release or
 * cancel. Measuring makes an open dimension follow an exact one so the content area is square, and
 * size changes reach subclasses through layoutContent.
 */
package cn.sellazo.framework.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

public abstract class BaseChartView extends View {

    /**
     * lastX is the finger x from the previous touch event; deltaX is lastX minus the current x, so
     * it is positive when the finger moves left, and it is the value onDragMove implementations
     * read.
     */
    protected int lastX, deltaX;
    /**
     * Scroller to help scroll view.
     */
    protected Scroller scroller;
    /**
     * Minimum fling velocity taken from the view configuration.
     */
    protected int minFlingVelocity;
    /**
     * Tracks the velocity of the touch movement.
     */
    protected VelocityTracker velocityTracker;
    /**
     * Previous touch position as seen by dispatchTouchEvent; only that method reads and writes
     * these two fields.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    public BaseChartView(Context context) {
        super(context);
        // initScroller runs before initView so subclass setup can use scroller and
        // minFlingVelocity. initView runs inside this constructor, before any subclass field
        // initializers, so a subclass field with its own initializer gets that value back after
        // initView has set it.
        initScroller(context);
        initView(context);
    }

    public BaseChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
        initView(context);
    }

    public BaseChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
        initView(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration
                .get(getContext()).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later calls paint over earlier ones, so data covers the background and the foreground
        // covers the data.
        drawBackground(canvas);
        drawData(canvas);
        drawForeground(canvas);
    }

    protected abstract void initView(Context context);

    protected abstract void drawForeground(Canvas canvas);

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawBackground(Canvas canvas);

    /*
     * Tool method
    **/

    protected float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height; for example ascent
        // -20.5 and descent 5.2 give 25.7, rounded up to 26.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    protected float measureTextWidth(Paint paint, String text) {
        // Measures the whole string; a null text throws at text.length().
        return paint.measureText(text, 0, text.length());
    }

    @SuppressLint("NewApi")
    protected void setLayerToSW(View v) {
        // v only decides, through isInEditMode, whether to skip; the layer type is set on this
        // view itself, and nothing happens below Honeycomb.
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

    protected abstract void onDragEnd();

    protected abstract void onDragMove();

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled = false;
        int action = event.getAction();
        //x represents the current horizon posotion of user's finger
        int x = (int) event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        //here, tracking the velocity of finger that moving.
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running fling so a new touch takes over at once, and resets deltaX so
                // a value from the last gesture is not read.
                scroller.forceFinished(true);
                lastX = x;
                deltaX = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returns false without updating lastX; the next gesture sets lastX again on
                // ACTION_DOWN.
                onDragEnd();
                return handled;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX 100 and x 80 give deltaX 20. onDragMove sees the new deltaX while
                // lastX still holds the previous x, which is set right after the switch.
                deltaX = lastX - x;
                onDragMove();
                break;
        }
        // getAction() is compared unmasked, so a second finger's pointer down or up matches no
        // case and only updates lastX here.
        lastX = x;
        handled = true;
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Asks the parent not to take the gesture from its start, so horizontal drags
                // reach onTouchEvent.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // These locals shadow the field deltaX used by onTouchEvent. Example for the test
                // below: deltaX 3 and deltaY 6 give 6 > 5, so the parent may intercept; deltaY 5
                // does not.
                int deltaX = x - lastTouchX;
                int deltaY = y - lastTouchY;
                // Once vertical movement exceeds horizontal movement by more than 2 px, the parent
                // may intercept again.
                if (Math.abs(deltaY) > Math.abs(deltaX) + 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Updated on every action so each MOVE compares against the event just before it.
        lastTouchX = x;
        lastTouchY = y;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Subclasses recompute geometry here, before the next draw at the new size.
        layoutContent(w, h, oldw, oldh);
    }

    protected abstract void layoutContent(int w, int h, int oldw, int oldh);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are measured independently; each looks at the other spec only to copy
        // its size when that one is EXACTLY.
        setMeasuredDimension(measureWidth(widthMeasureSpec, heightMeasureSpec),
                measureHeight(widthMeasureSpec, heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightPadding = heightSize - getPaddingTop() - getPaddingBottom();
        // Clamped so vertical padding larger than the height never yields a negative width.
        heightPadding = heightPadding < 0 ? 0 : heightPadding;
        float result = 0.0f;
        if (widthMode == MeasureSpec.EXACTLY) {// 具体数值模式或精确模式
            result = widthSize;// 宽度即为指定的尺寸大小
        } else {
            if (heightMode == MeasureSpec.EXACTLY) {  //高度 EXACTLY
                //保持纵横比的计算
                result = heightPadding + getPaddingLeft() + getPaddingRight();   //那么此时的宽度应该为 heightPadding（当且仅当为精确模式时） ，再加上左右边距即可
            } else { //高度度AT_MOST或UNSPECIFIED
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
        widthPadding = widthPadding < 0 ? 0 : widthPadding;
        float result = 0.0f;
        if (heightMode == MeasureSpec.EXACTLY) {
            result = heightSize;
        } else {
            if (widthMode == MeasureSpec.EXACTLY) {
                // Mirror of measureWidth: an exact width of 320 with left and right padding 20 and
                // top and bottom padding 10 gives height 300 when the height is not EXACTLY,
                // before any AT_MOST cap.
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
}
