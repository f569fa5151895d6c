/*
 * Draws a white 270-degree ring with an opening at the bottom, and inside it a title, the weight
 * string and a "kg" unit. init builds the paints once. onViewSizeChanged derives the radius and
 * arc bounds from the view's size, and drawContent reads them, so a size pass must happen before
 * drawing. setWeight replaces the shown string and schedules a redraw.
 */
package cn.sellazo.mvp.main.healthv3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.DensityUtils;

/**
 * 体重圆环
 */
public class HealthV3View extends BaseDrawView {

    private Paint trackPaint,progressPaint,textPaint;//轨道、进度、文字
    private RectF arcRect;//弧形边界

    private float width,height;//控件宽高
    private float radius,strokeWidth;//半径、画笔宽度

    //数据
    private String weight = "0.0";//体重

    public HealthV3View(Context context) {
        super(context);
    }

    public HealthV3View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HealthV3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // Pixel stroke width shared by both arc paints; it also insets the arc bounds and offsets
        // the text.
        strokeWidth = DensityUtils.dip2px(context,5f);//默认是5dp

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.WHITE);
        // Alpha 80 of 255 leaves the track a faint white under the progress arc.
        trackPaint.setAlpha(80);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Android measures angles clockwise from three o'clock, so -225 (that is, 135) starts at
        // lower left, and a 270-degree sweep ends at 45, lower right, leaving the gap at the
        // bottom.
        canvas.drawArc(arcRect,-225f,270f,false,trackPaint);//画弧形
        canvas.drawArc(arcRect,-225f,270f,false,progressPaint);//画弧形

        // Text sizes scale with the radius: a radius of 120px gives a 20px title and a 60px
        // weight.
        textPaint.setTextSize(radius/6f);
        // The circle's centre is at radius+strokeWidth on both axes, so subtracting half the text
        // width centres the text. The title baseline sits radius/3 above that centre.
        canvas.drawText("体重",radius-measureTextWidth(textPaint,"体重")/2f+strokeWidth,
                radius*2/3f+strokeWidth,
                textPaint);//画标题

        textPaint.setTextSize(radius/2f);
        canvas.drawText(weight,radius-measureTextWidth(textPaint,weight)/2f+strokeWidth,
                radius+strokeWidth/2f+measureTextHeight(textPaint)/2f,textPaint);
        // Measured while the paint still has the weight's size, so the unit's x lands half that
        // width right of centre, where the number ends.
        float halfWidth = measureTextWidth(textPaint,weight);
        float halfHeight = measureTextHeight(textPaint);

        textPaint.setTextSize(radius/4f);
        canvas.drawText("kg",(halfWidth/2f)+(radius+strokeWidth),(halfHeight/2f)+(radius+strokeWidth/2f),textPaint);

    }

    @Override
    protected void onViewSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;

        if(w != h){
            new Exception("w != h");
        }
        // Inset by the stroke width on every side so the stroke, which is centred on the path,
        // stays inside the view. For example, a width of 300 and a stroke of 15 give a radius of
        // 135.
        radius = (width - 2*strokeWidth) / 2f;
        arcRect = new RectF(strokeWidth,strokeWidth, width-strokeWidth, height-strokeWidth);
    }

    public void setWeight(String weight){
        this.weight = weight;

        // postInvalidate queues the redraw, so it can be called off the UI thread.
        postInvalidate();
    }

}
