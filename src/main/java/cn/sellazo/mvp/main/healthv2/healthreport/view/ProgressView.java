/*
 * Draws a horizontal gauge: a coloured three-part bar bitmap stretched across the ruler, with a
 * pointer bitmap placed at the current value. setRuler picks the bar by its three colours, and
 * setMinAndMaxAndCurr sets the range and the value; both only store state and call invalidate.
 * Positions come from the width and height stored by onViewSizeChanged, so drawing relies on a
 * size having been set. The normal range min..max fills the middle third of the ruler.
 */
package cn.sellazo.mvp.main.healthv2.healthreport.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.sellazo.R;
import cn.sellazo.framework.base.view.BaseDrawView;
import cn.sellazo.framework.utils.StringUtils;

public class ProgressView extends BaseDrawView {
    private float rulerWidth; //刻度尺的总长度
    private float viewHeight;
    private float strokeWidth; //刻度尺线的宽度
    private float segmentWidth; //刻度尺每个部分的长度
    private Paint linePaint;
    private Paint bitmapPaint;
    /**
     * Ruler ends lie one range width below min and one above max, so min sits at one third of the
     * ruler and max at two thirds.
     */
    private float upperBound, lowerBound;
    private float minValue, maxValue, currentValue;
    private String colorOne, colorTwo, colorThree;
    private Bitmap bitmapThreeLevel;
    private Bitmap bitmapThreeInnerLevel;
    private Bitmap bitmapTwoLevel;
    private Bitmap bitmapTwoLevelCenter;
    private Bitmap scaleBitmap;
    /**
     * setRuler's colours are compared to these with equals, so case and format must match exactly.
     */
    public final String colorYellow = "#f2b745";
    public final String colorGreen = "#37d29e";
    public final String colorRed = "#e86c4a";
    /**
     * Half the pointer bitmap's width, using integer division. The bar starts at this offset, so a
     * pointer whose left edge is at x has its centre over ruler position x.
     */
    private float scaleHalfWidth;
    private float scaleCenterOffset;
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_scale);
        bitmapThreeLevel = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_healthv2_thre_level);
        bitmapThreeInnerLevel = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_healthv2_three_neizhi_level);
        bitmapTwoLevel = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_healthv2_two_level);
        bitmapTwoLevelCenter = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_healthv2_two_level_center);
        scaleHalfWidth = scaleBitmap.getWidth() / 2;
        scaleCenterOffset = scaleBitmap.getWidth() / 2;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The bar is drawn first, then the pointer, so the pointer is painted on top.
        drawLevelBitmap(canvas);
        drawScale(canvas);
    }
    /**
     * 绘制左中右的渐变
     */
    private void drawLevelBitmap(Canvas canvas){
        // Nothing is drawn until all three colours are set, or when they form any combination
        // other than the four below.
        if(!StringUtils.isEmpty(colorOne) && !StringUtils.isEmpty(colorTwo) && !StringUtils.isEmpty(colorThree)){
            Rect src = null;
            // The bar is centred vertically at its own bitmap height and spans from scaleHalfWidth
            // to rulerWidth + scaleHalfWidth; a null src stretches the whole bitmap into it.
            Rect dst = new Rect((int) scaleHalfWidth,(int) ((viewHeight - bitmapThreeLevel.getHeight())/2),
                    (int)(rulerWidth + scaleHalfWidth),(int) (viewHeight-((viewHeight - bitmapThreeLevel.getHeight())/2)));
            if(colorYellow.equals(colorOne) && colorGreen.equals(colorTwo) && colorRed.equals(colorThree)){ //黄-绿-红
                canvas.drawBitmap(bitmapThreeLevel,src,dst,bitmapPaint);
            }else if(colorYellow.equals(colorOne) && colorGreen.equals(colorTwo) && colorGreen.equals(colorThree)){ //黄-绿-绿
                canvas.drawBitmap(bitmapTwoLevel,src,dst,bitmapPaint);
            }else if(colorGreen.equals(colorOne) && colorYellow.equals(colorTwo) && colorRed.equals(colorThree)){ //绿-黄-红
                canvas.drawBitmap(bitmapThreeInnerLevel,src,dst,bitmapPaint);
            }else if(colorYellow.equals(colorOne) && colorGreen.equals(colorTwo) && colorYellow.equals(colorThree)){ //黄-绿-黄
                canvas.drawBitmap(bitmapTwoLevelCenter,src,dst,bitmapPaint);
            }
        }
    }

    /**
     * 绘制刻度及当前值的大小的指针
     */
    private void drawScale(Canvas canvas){
        // Both values stay 0 until setMinAndMaxAndCurr succeeds, so no pointer is drawn before
        // then.
        if(minValue == 0 || maxValue == 0){
            return;
        }
        // Clamping writes back to currentValue and pins the pointer at a ruler end.
        if(currentValue <= lowerBound){
            currentValue = lowerBound;
        }
        if(currentValue >= upperBound){
            currentValue = upperBound;
        }

        // 按比例把当前值换算为刻度尺上的横坐标
        float scale = (upperBound - lowerBound) / rulerWidth;
        // Example: min 60 and max 100 give bounds 20 and 140. With rulerWidth 300, scale is 0.4,
        // and a current value of 80 maps to (80 - 20) / 0.4 = 150, the middle of the ruler.
        float value = (currentValue - lowerBound) / scale;
        Rect src = new Rect(0,0,scaleBitmap.getWidth(),scaleBitmap.getHeight());
        Rect dst = new Rect((int) (value),(int) ((viewHeight - scaleBitmap.getHeight())/2),
                (int)(value + scaleBitmap.getWidth()),(int) (((viewHeight - scaleBitmap.getHeight())/2)+scaleBitmap.getHeight()));
        canvas.drawBitmap(scaleBitmap,src,dst,bitmapPaint);
    }

    /**
     * 设置刻度尺左、中、右三段的颜色
     */
    public void setRuler(String standarValue, String color,String standarValueStr) {
        colorOne = standarValue;
        colorTwo = color;
        colorThree = standarValueStr;
        invalidate();
    }

    /**
     * 设置当前最小值,最大值,当前值
     */
    public void setMinAndMaxAndCurr(float min,float max,float value){
        // An empty or inverted range is ignored, and the previous values stay in place.
        if(min >= max){
            return;
        }
        minValue = min;
        maxValue = max;
        currentValue = value;
        lowerBound = min - (max - min);
        upperBound = max + (max - min);
        invalidate();
    }

    @Override
    protected void onViewSizeChanged(int w, int h, int oldw, int oldh) {
        // Half a pointer width is reserved on each side, so a pointer clamped at either end still
        // fits inside the view.
        rulerWidth = w - scaleHalfWidth - scaleCenterOffset;
        viewHeight = h;
        strokeWidth = viewHeight / 5.0f * 2;
        segmentWidth = rulerWidth / 3.0f;
        linePaint.setStrokeWidth(strokeWidth);
    }
}
