/*
 * Draws a ring centred in the view and a filled dot that travels around it, driven by an animator
 * that sweeps an angle through a full turn each second. init prepares both paints,
 * onViewSizeChanged derives the ring radius and centre from the view size, and drawContent paints
 * the ring and then the dot at the current angle. startAnimation builds the animator on first use,
 * and the animator requests a redraw on every frame. stopAnimation cancels the animator and drops
 * it, so the next start builds a new one.
 */
package cn.sellazo.mvp.main.healthv2.measure.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.DensityUtils;

/**
 * 雷达搜索界面
 */
public class SearchCView extends BaseDrawView {

    /**
     * Semi-transparent white outline used for the ring.
     */
    private Paint strokePaint;
    private float strokeWidth;
    /**
     * Gap kept outside the ring on each side; it is also the dot radius, so the dot spills across
     * the ring into that gap.
     */
    private float padding;
    private int viewWidth, viewHeight;
    private float centerX, centerY;
    private float radius;
    private Paint dotPaint;
    /**
     * Angle of the dot in degrees, measured clockwise from the top of the ring; 90 keeps the dot
     * at the right side until the animator first updates it.
     */
    private float angle = 90;
    /**
     * Null before the first startAnimation and again after stopAnimation.
     */
    private ValueAnimator animator;

    public SearchCView(Context context) {
        super(context);
    }

    public SearchCView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {

        strokeWidth = DensityUtils.dpToPx(getContext(), 2.0F);
        padding = DensityUtils.dpToPx(getContext(), 5.0F);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#ffffff"));
        // Set after setColor, because setColor also replaces the alpha with that of the colour
        // (fully opaque here); in the other order the ring would be opaque. 150 out of 255 leaves
        // it about 59 percent opaque.
        strokePaint.setAlpha(150);
        strokePaint.setStrokeWidth(strokeWidth);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
        drawDot(canvas);
    }

    private void drawDot(Canvas canvas) {
        float currentX = 0, currentY = 0;
        // Degrees to radians for Math.sin and Math.cos, e.g. 90 becomes about 1.571.
        float circleRadian = (float) (Math.PI / 180 * angle);

        // The orbit centre lies at radius + padding + strokeWidth across, measured from the left
        // edge, and at centerY down, where the ring is drawn. Example: radius 36, padding 10,
        // stroke 4, height 100 and angle 90 give x = 36+10+4+36 = 86 and y = 50.
        currentX = (float) (radius + padding + strokeWidth + Math.sin(circleRadian) * radius);
        // Canvas y grows downward, so subtracting the cosine moves the dot up: angle 0 gives
        // centerY - radius (top of the ring), and 180 gives centerY + radius (bottom).
        currentY = (float) (centerY - Math.cos(circleRadian) * radius);

        // The dot's own radius is padding, so it stays the same size whatever the view size.
        canvas.drawCircle(currentX, currentY, padding, dotPaint);
    }

    @Override
    protected void onViewSizeChanged(int viewWidth, int viewHeight, int oldWidth, int oldHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // The ring fills the width less stroke and padding on both sides: width 100, stroke 4 and
        // padding 10 give (100 - 8 - 20) / 2 = 36. Height is not used, so the whole ring only
        // shows when the view is at least as tall as it is wide.
        radius = (this.viewWidth - strokeWidth * 2 - padding * 2) / 2;
        // The integer division happens before widening to float, so an odd width of 101 gives 50,
        // not 50.5.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }

    private void createAnimator() {
        // The fraction runs from 0 to 1 and is scaled to 0 to 360 degrees in the listener.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // One full turn every 1000 ms, repeated until cancelled; with the accelerate-decelerate
        // curve the dot moves slowly near the top, where each turn starts and ends, and fastest
        // through the bottom.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue() * 360;
                // Requests a redraw so that drawContent picks up the new angle.
                SearchCView.this.invalidate();
            }
        });
    }

    public void startAnimation() {
        if (animator == null) {
            createAnimator();
        }
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes the next startAnimation create a fresh animator; angle
            // keeps its last value, so the dot stays where it stopped.
            animator = null;
        }
    }
}
