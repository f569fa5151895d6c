/*
 * Draws a horizontal bar image with a marker image placed along it by a current value measured
 * against a normal range, min to max, and a full scale, total. Each setter stores a value and
 * calls invalidate, and onDraw asks computeOffset for the marker's x position. The bar is split so
 * that values up to min use the first quarter, values between min and max the middle half, and
 * values from max up the last quarter.
 */
package cn.sellazo.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.sellazo.R;

public class ProgressView2 extends View {

    private Paint paint = new Paint();
    //当前分数
    private float current;
    //满分
    private float total;
    // 正常低限
    private float min;
    // 正常高限
    private float max;

    public ProgressView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = new RectF();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Both images are decoded on each draw and recycled after it, so no bitmap is kept between
        // draws.
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.img_seekbar);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_scale);


        Rect src1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        Rect dest1 = new Rect(0, bitmap2.getHeight() / 2, width, bitmap1.getHeight());

        int offset = computeOffset(width, bitmap2.getWidth());
        Rect src2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        // The marker is centred vertically in the view, while the bar starts half a marker height
        // from the top.
        Rect dest2 = new Rect(offset, (height - bitmap2.getHeight()) / 2, offset + bitmap2.getWidth(), (height - bitmap2.getHeight()) / 2 + bitmap2.getHeight());

        canvas.drawBitmap(bitmap1, src1, dest1, paint);
        canvas.drawBitmap(bitmap2, src2, dest2, paint);

        bitmap1.recycle();
        bitmap2.recycle();
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
        invalidate();
    }

    public float getCurrent() {
        return current;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setCurrent(float current) {
        this.current = current;
        invalidate();
    }

    /**
     * offset is the marker width. Returns 0 if any of min, max, current or total is zero. Example
     * with width 400, marker 20, min 50, max 100, total 200: current 25 gives 50 - 10 = 40,
     * current 75 gives 100 + 200 * 25 / 50 - 10 = 190, and current 150 gives 300 + 100 * 50 / 100
     * - 10 = 340.
     */
    private int computeOffset(int width, int offset) {
        int current_position;
        if (this.min == 0 || this.max == 0 || this.current == 0 || this.total == 0) {
            current_position = 0;
            return current_position;
        }

        if (this.current <= this.min)
        {
            current_position = (int) ((this.current / this.min * width / 4.0f) - offset / 2.0f);
        }
        else if (this.current > this.min && this.current < this.max)
        {
            current_position = (int) ((width / 4.0f) + (width / 2.0f) * (this.current - this.min) / (this.max - this.min) - offset / 2.0f);
        }
        else
        {
            current_position = (int) (width * 3 / 4.0f + (width / 4.0f) * (this.current - this.max) / (this.total - this.max) - offset / 2.0f);
        }

        // Caps the marker so its right edge stays within the width; the lower end is not clamped.
        return Math.min(current_position, width - offset);
    }
}
