/*
 * Draws a filled white disc with a translucent outline and, in teal, a title, the weight string
 * and a "kg" unit laid out as in the ring view. init sets up the paints. onViewSizeChanged derives
 * the radius, which drawContent then uses for both the circle and the text positions. setWeight
 * swaps the string and queues a redraw.
 */
package cn.sellazo.mvp.main.healthv3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.DensityUtils;

/**
 * 体重
 */
public class WeightCircleView extends BaseDrawView {

    private Paint trackPaint,fillPaint,textPaint;//背景、填充、文字

    private float width,height;//控件宽高
    private float radius,strokeWidth;//半径、画笔宽度

    //数据
    private String weight = "65.5";//体重

    public WeightCircleView(Context context) {
        super(context);
    }

    public WeightCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // A 15dp stroke, in pixels, that both shrinks the radius and offsets the text.
        strokeWidth = DensityUtils.dip2px(context,15f);//默认是15dp

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.WHITE);
        // Alpha 40 gives a faint outline. The fill is later drawn over the same radius, so only
        // the outer half of the stroke stays visible, as a halo.
        trackPaint.setAlpha(40);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#08d0c6"));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The circle is centred at width/2,height/2, while the text uses radius+strokeWidth. These
        // coincide only when the view is square.
        canvas.drawCircle(width/2f, height/2f, radius,trackPaint);
        canvas.drawCircle(width/2f, height/2f, radius,fillPaint);

        // The title uses radius/4 here, larger than the ring view's radius/6.
        textPaint.setTextSize(radius/4f);
        canvas.drawText("体重",radius-measureTextWidth(textPaint,"体重")/2f+strokeWidth,
                radius*2/3f+strokeWidth,
                textPaint);//画标题

        textPaint.setTextSize(radius/2f);
        canvas.drawText(weight,radius-measureTextWidth(textPaint,weight)/2f+strokeWidth,
                radius+strokeWidth/2f+measureTextHeight(textPaint)/2f,textPaint);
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
        // For example, a width of 300 with a 45px stroke gives a radius of 105.
        radius = (width - 2 * strokeWidth) / 2f;
    }

    public void setWeight(String weight){
        this.weight = weight;

        postInvalidate();
    }

}
