/* Stand-in for the lvfq PickerView library (com.lvfq.pickerview, obfuscated, not served by any registry): only the
   members this app calls. WheelView is a View that shows the adapter's items as a vertical wheel (7 rows, the
   middle one picked, between two lines). Drag or fling to turn it, or tap a row; it settles on a whole item. */
package com.lvfq.pickerview.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the items as flat, evenly spaced rows, so only the row spacing changes while turning; the
 * PickerView library's WheelView instead bends the rows onto a drum, squeezing them toward its top
 * and bottom edges, so this stub's look and row spacing differ from the library's.
 */
public class WheelView extends View {
    private static final int VISIBLE = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private com.lvfq.pickerview.a.a<?> adapter;
    private boolean cyclic = true;
    private int current;
    /** Item index at the centre line, fractional while turning. */
    private float position;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16f);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (animator != null) animator.cancel();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                position = clamp(position + dy / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                settle(Math.round(position - vy * 0.25f / itemHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                settle(Math.round(position) + Math.round((e.getY() - getHeight() / 2f) / itemHeight()));
                return true;
            }
        });
    }

    public void setAdapter(com.lvfq.pickerview.a.a<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setCurrentItem(int index) {
        if (animator != null) animator.cancel();
        current = normalize(index);
        position = current;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) return 0;
        return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
    }

    private float clamp(float p) {
        return cyclic || count() == 0 ? p : Math.max(0, Math.min(count() - 1, p));
    }

    private void settle(int target) {
        if (!cyclic) target = normalize(target);
        current = normalize(target);
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(position, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && (animator == null || !animator.isRunning())) {
            settle(Math.round(position));
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight(), centerY = getHeight() / 2f;
        paint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        int n = count();
        if (n == 0) return;
        paint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.floor(position);
        for (int k = -VISIBLE / 2 - 1; k <= VISIBLE / 2 + 1; k++) {
            int index = first + k;
            if (!cyclic && (index < 0 || index >= n)) continue;
            float offset = index - position;
            float y = centerY + offset * h;
            boolean centre = Math.abs(offset) < 0.5f;
            paint.setColor(centre ? Color.rgb(0x2A, 0x2A, 0x2A) : Color.rgb(0xA8, 0xA8, 0xA8));
            canvas.drawText(String.valueOf(adapter.getItem(normalize(index))), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
