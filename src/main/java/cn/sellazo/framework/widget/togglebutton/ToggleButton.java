/*
 * Draws an on/off switch as a rounded track with a white knob, and flips its state on each click.
 * State lives in toggleOn. onClick flips it, redraws and notifies the listener if one is set,
 * while setToggleOn and setToggleOff change state and redraw without notifying, so changes made in
 * code do not echo back to the caller. onDraw derives all geometry from the current size.
 */
package cn.sellazo.framework.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换并回调 OnToggleChanged；setToggleOn / setToggleOff 只改状态不回调
 */
public class ToggleButton extends View implements View.OnClickListener {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = Color.parseColor("#4EBA5A");
    private static final int OFF_COLOR = Color.parseColor("#DADADA");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * false until a click or setToggleOn changes it, so a new button draws as off.
     */
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50x28 dp, bounded by the parent's specs; at density 2 that is 100x56
        // pixels.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height as corner radius makes both ends of the track full semicircles.
        float radius = height / 2;
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // A 56-pixel-high switch gets an inset of 4, so the knob radius is 24 inside the half
        // height of 28.
        float inset = height / 14;
        // The knob centre sits one radius in from the left edge when off and from the right edge
        // when on.
        canvas.drawCircle(toggleOn ? width - radius : radius, radius, radius - inset, paint);
    }
}
